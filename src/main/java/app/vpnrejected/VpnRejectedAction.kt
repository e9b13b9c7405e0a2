package app.vpnrejected

/** Opens a page from the connect-rejected screen. */
data class VpnRejectedAction(val url: String)
