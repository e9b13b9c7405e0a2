package com.valtavo.vpn.configuration.entities

/**
 * One VLESS server: address, port and its users.
 */
data class VnextBean (
    var address: String,
    var port: Int,
    var users: List<UsersBean>,
)
