package app.server

/** A locked (premium) server was tapped: the sheet leads to the premium proposal. */
data object PremiumServerClicked

/** A server was saved as selected while the VPN was connected or connecting. */
data object SelectedWhileConnected

/** A server was saved as selected while the VPN was off. */
data object SelectedWhileDisconnected
