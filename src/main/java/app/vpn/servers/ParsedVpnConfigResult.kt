package app.vpn.servers

/** Outcome of a config step (load, save, verify): success or the first failure, without a value. */
typealias ParsedVpnConfigResult = result.Result<Unit>
