// Stands for androidx.lifecycle.ViewModelStore under its R8 name: the real class.
package androidx.lifecycle

typealias q0_2 = ViewModelStore
