// Stands for androidx.collection's ArraySet under its R8 name.
package z

typealias f_2<E> = androidx.collection.ArraySet<E>
