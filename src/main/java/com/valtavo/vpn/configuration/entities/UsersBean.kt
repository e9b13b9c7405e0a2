package com.valtavo.vpn.configuration.entities

/**
 * A VLESS user: its UUID and flow; VLESS takes no encryption.
 */
data class UsersBean (
    var id: String,
    var flow: String,
    var encryption: String = "none",
    var level: Int = 8,
)
