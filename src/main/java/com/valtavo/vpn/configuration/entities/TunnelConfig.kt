/*
 * Tunnel interface parameters: an IPv4 /32 and an IPv6 /128 address, two DNS servers per family,
 * and an MTU of 1350; routes is the only field without a default.
 */
package com.valtavo.vpn.configuration.entities

data class TunnelConfig(
    val metered: Boolean = false,
    val mtu: Int = 1350,
    val address: String = "10.10.10.10",
    val prefix: Int = 32,
    val primaryDns: String = "1.1.1.1",
    val secondaryDns: String = "1.0.0.1",
    val addressV6: String = "fc00::1",
    val prefixV6: Int = 128,
    val primaryDnsV6: String = "2606:4700:4700::1111",
    val secondaryDnsV6: String = "2606:4700:4700::1001",
    val routes: List<TunnelRoute>,
)
