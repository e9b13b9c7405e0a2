/*
 * Stored as realitySettings; publicKey, shortId, serverName and fingerprint must be given, while
 * the other fields have defaults.
 */
package com.valtavo.vpn.configuration.entities

data class TlsSettingsBean (

    var allowInsecure: Boolean = false,
    var serverName: String,
    val fingerprint: String,
    val show: Boolean = false,
    var publicKey: String,
    var shortId: String,
    var spiderX: String = "",
)
