package session

/** Where the VPN session is: the session state holder's state. */
typealias VpnSessionState = app.session.PreConnectionState
