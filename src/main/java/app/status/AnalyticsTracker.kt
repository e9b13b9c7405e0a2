package app.status

/** Where the VPN session is: the session state that the app's state holder keeps. */
typealias ConnectionState = app.session.PreConnectionState

/** Keeps the VPN session state that the connection controller reports its steps to. */
typealias AnalyticsTracker = app.session.AnalyticsTracker
