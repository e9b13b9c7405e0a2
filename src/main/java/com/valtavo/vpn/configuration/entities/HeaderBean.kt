/*
 * Holds one header type, nested by RawSettingsBean under raw stream settings.
 */
package com.valtavo.vpn.configuration.entities

data class HeaderBean (
    val type: String,
)
