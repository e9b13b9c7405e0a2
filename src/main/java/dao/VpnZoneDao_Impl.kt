package dao

/** The zone DAO is itself the concrete, database-backed implementation. */
typealias VpnZoneDao_Impl = app.vpn.VpnZoneDao
