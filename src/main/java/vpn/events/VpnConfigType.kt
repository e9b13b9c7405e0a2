package vpn.events

/** Where a VPN config was fetched from. */
enum class VpnConfigType { API }
