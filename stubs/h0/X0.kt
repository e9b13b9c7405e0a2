// Stands for the Compose runtime's CompositionLocal under its R8 name.
package h0

typealias X0 = androidx.compose.runtime.CompositionLocal<*>
