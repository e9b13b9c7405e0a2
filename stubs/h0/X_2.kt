// Stands for the Compose runtime's MutableState under its R8 name.
package h0

typealias X_2<T> = androidx.compose.runtime.MutableState<T>
