// Stands for Kotlin's ListBuilder (kotlin.collections.builders) under its R8 name: a list being built.
package zd

typealias i_2<E> = ArrayList<E>
