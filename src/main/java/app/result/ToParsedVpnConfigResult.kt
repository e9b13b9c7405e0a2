package app.result

import app.vpn.servers.ParsedVpnConfigResult
import result.mapToUnit

/** A config step's result as the config use cases return it: success or failure, the value dropped. */
fun result.Result<*>.toParsedVpnConfigResult(): ParsedVpnConfigResult = mapToUnit()
