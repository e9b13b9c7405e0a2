/*
 * Supplies the selected protocol for config building. The secondary constructor adapts a zones
 * repository: it turns that repository's result into app.result.Result and maps the zone protocol
 * to Protocol.
 */
package app.vpn.servers

import app.failure.AppFailure
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valtavo.data.repositories.VpnZoneRepository
import protocol.ProtocolName
import app.vpn.protocol.Protocol

/** Reads the protocol the user selected. */
fun interface ProtocolSource {
    suspend fun fetchProtocol(): Result<Protocol, AppFailure>
}

/** Server-side settings that the Xray config needs. */
class ServerRepository(val protocolSource: ProtocolSource) {
    /** The zones repository the protocol is read from; the reports take the protocol's name from it. */
    lateinit var zoneRepository: VpnZoneRepository
        private set

    /** The protocol the user selected, as the zones repository keeps it (Wiski is the WS transport). */
    constructor(zones: VpnZoneRepository) : this(ProtocolSource {
        // Only WISKI maps to WS, and every other name becomes VELVET. A failure that is not an
        // AppFailure becomes AppFailure.GENERAL.
        when (val selected = zones.getSelectedProtocol()) {
            is result.Result.Success -> Success(if (selected.value == ProtocolName.WISKI) Protocol.WS else Protocol.VELVET)
            is result.Result.Failure -> Failure(selected.error as? AppFailure ?: AppFailure.GENERAL)
        }
    }) {
        // Only this constructor sets it. Reading it on an instance built from a bare
        // ProtocolSource throws.
        zoneRepository = zones
    }
}
