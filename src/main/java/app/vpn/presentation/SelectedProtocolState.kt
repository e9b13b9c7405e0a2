/*
 * Holds the protocol label that the home screen shows as selected.
 */
package app.vpn.presentation

data class SelectedProtocolState(val protocol: String)
