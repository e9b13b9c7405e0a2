package app.server

import effects.NavigationEffect

/** A locked (premium) server was tapped: the sheet leads to the premium proposal. */
data object PremiumServerClicked : NavigationEffect

/** A server was saved as selected while the VPN was connected or connecting. */
data object SelectedWhileConnected : NavigationEffect

/** A server was saved as selected while the VPN was off. */
data object SelectedWhileDisconnected : NavigationEffect
