/*
 * Inbound settings, defaulting to "noauth" with UDP enabled; nested in InboundBean.
 */
package com.valtavo.vpn.configuration.entities

data class InSettingsBean (

    val auth: String = "noauth",

    val udp: Boolean = true
)
