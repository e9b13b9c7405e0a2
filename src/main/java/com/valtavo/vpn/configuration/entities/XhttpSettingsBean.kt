package com.valtavo.vpn.configuration.entities

/**
 * Settings for the xhttp network: request path and mode.
 */
data class XhttpSettingsBean (
    var path: String,
    var mode: String,
)
