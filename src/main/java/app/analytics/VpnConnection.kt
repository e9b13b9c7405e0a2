/*
 * Analytics event recording whether the user has premium and how long the VPN ran.
 */
package app.analytics

import events.AnalyticsEvent
import duration.VpnDuration

data class VpnConnection(
    val hasPremium: Boolean,
    val vpnDuration: VpnDuration
) : AnalyticsEvent()
