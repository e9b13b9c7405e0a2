package app.vpn.protocol

/** VPN protocol: VELVET is VLESS over the velvet link, WS is VLESS over WebSocket (the wiski link). */
enum class Protocol { VELVET, WS }
