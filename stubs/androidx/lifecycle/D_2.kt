// Stands for androidx.lifecycle.LifecycleRegistry under its R8 name: the real class.
package androidx.lifecycle

typealias D_2 = LifecycleRegistry
