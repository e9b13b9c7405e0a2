/*
 * Holds a selected server's formatted emoji text and country name.
 */
package app.vpn.presentation

data class SelectedServerState(val serverEmoji: String, val serverCountry: String)
