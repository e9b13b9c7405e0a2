package app.vpn.servers

import app.failure.AppFailure
import app.result.Result
import app.vpn.protocol.Protocol

/** Reads the protocol the user selected. */
fun interface ProtocolSource {
    suspend fun fetchProtocol(): Result<Protocol, AppFailure>
}

/** Server-side settings that the Xray config needs. */
class ServerRepository(val protocolSource: ProtocolSource)
