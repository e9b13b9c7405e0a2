package events

/** The VPN connection came up. */
data object VpnConnectedEvent : AnalyticsEvent()

/** The connection came up on a server the first way of choosing gave (the API's selection). */
data object FirstSourceConnectedEvent : AnalyticsEvent()

/** The connection came up on a server the second way of choosing gave (a random one). */
data object SecondSourceConnectedEvent : AnalyticsEvent()
