/*
 * One route given as an address and a prefix length; the default prefix of 0 matches every
 * address.
 */
package com.valtavo.vpn.configuration.entities

data class TunnelRoute(
    val address: String,
    val prefixLength: Int = 0
)
