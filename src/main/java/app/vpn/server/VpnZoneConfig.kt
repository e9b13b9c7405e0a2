package app.vpn.server

import zone.ServerEntry

/** One emission of the zones flow: the zones and the id of the selected zone. */
typealias VpnZoneConfig = Pair<List<ServerEntry>, String?>
