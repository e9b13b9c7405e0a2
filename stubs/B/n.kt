// Stands for Compose animation's AnimatedVisibilityScope under its R8 name.
package B

typealias n = androidx.compose.animation.AnimatedVisibilityScope
