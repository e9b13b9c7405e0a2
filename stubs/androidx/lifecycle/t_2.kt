// Stands for androidx.lifecycle.Lifecycle.State under its R8 name: the real enum.
package androidx.lifecycle

typealias t_2 = Lifecycle.State
