// Stands for Compose UI's UriHandler under its R8 name.
package W0

typealias Z_2 = androidx.compose.ui.platform.UriHandler
