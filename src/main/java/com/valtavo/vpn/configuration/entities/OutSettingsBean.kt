/*
 * Outbound settings that wrap a list of VnextBean; nested in OutboundBean.
 */
package com.valtavo.vpn.configuration.entities

data class OutSettingsBean (
    var vnext: List<VnextBean>,
)
