/*
 * Holds a location's emoji and its descriptive text as two strings.
 */
package app.vpn.presentation

data class IpLocationState(
    val locationEmoji: String,
    val locationText: String
)
