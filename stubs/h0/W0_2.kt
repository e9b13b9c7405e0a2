// Stands for the Compose runtime's State under its R8 name.
package h0

typealias W0_2 = androidx.compose.runtime.State<Any?>
