package app.session

/** The VPN session state, kept for the whole app: the DI graph's name for AnalyticsTracker. */
typealias VpnSessionStateHolder = AnalyticsTracker
