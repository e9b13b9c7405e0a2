package app.vpn.presentation

/** The home screen's helpers here name the VPN home view model HomeViewModel. */
typealias HomeViewModel = VpnHomeViewModel
