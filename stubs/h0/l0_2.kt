// Stands for the Compose runtime's CompositionLocalMap under its R8 name.
package h0

typealias l0_2 = androidx.compose.runtime.CompositionLocalMap
