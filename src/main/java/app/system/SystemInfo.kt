package app.system

/** The graph's name for the disconnect broadcaster that the free-plan timeout worker's factory is handed. */
typealias SystemInfo = app.vpn.service.VpnDisconnectSender
