package com.valtavo.vpn.configuration.entities

/**
 * Defaults describe a socks inbound on loopback; port has no default.
 */
data class InboundBean (
    var tag: String = "socks",

    var listen: String = "127.0.0.1",

    var port: Int,

    var protocol: String = "socks",

    val settings: InSettingsBean
)
