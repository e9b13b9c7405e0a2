// Compose runtime's ProvidableCompositionLocal under its R8 name.
package h0

typealias B_2 = androidx.compose.runtime.ProvidableCompositionLocal<Any?>
