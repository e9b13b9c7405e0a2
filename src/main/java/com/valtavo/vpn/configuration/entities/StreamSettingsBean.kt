/*
 * Stream settings of an outbound; all four per-mode setting blocks are nullable.
 */
package com.valtavo.vpn.configuration.entities

data class StreamSettingsBean (
    var network: String,
    var security: String,
    var realitySettings: TlsSettingsBean?,
    var tlsSettings: TlsPlainSettingsBean?,
    var rawSettings: RawSettingsBean?,
    var xhttpSettings: XhttpSettingsBean?
)
