// Stands for the Compose runtime's ComposableLambda under its R8 name.
package p0

typealias f_2 = androidx.compose.runtime.internal.ComposableLambda
