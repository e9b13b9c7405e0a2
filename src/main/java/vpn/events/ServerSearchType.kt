package vpn.events

/** How a VPN server was searched for. */
enum class ServerSearchType { RANDOM }
