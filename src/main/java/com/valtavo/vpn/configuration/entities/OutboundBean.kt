/*
 * One outbound, tagged "proxy" with protocol "vless" unless other values are given.
 */
package com.valtavo.vpn.configuration.entities

data class OutboundBean (

    var tag: String = "proxy",
    var protocol: String = "vless",
    var settings: OutSettingsBean,
    var streamSettings: StreamSettingsBean
)
