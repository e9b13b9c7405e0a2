package com.valtavo.vpn.configuration.entities

/**
 * Top of the Xray JSON config: log level, inbounds and outbounds.
 */
data class XrayConfig (
    var log: LogBean,
    var inbounds: List<InboundBean>,
    var outbounds: List<OutboundBean>,
)
