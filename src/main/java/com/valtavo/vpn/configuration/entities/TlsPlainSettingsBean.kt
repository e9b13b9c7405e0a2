/*
 * allowInsecure defaults to false; serverName and fingerprint have no defaults and must be given.
 */
package com.valtavo.vpn.configuration.entities

data class TlsPlainSettingsBean (
    var serverName: String,
    var allowInsecure: Boolean = false,
    var fingerprint: String,
)
