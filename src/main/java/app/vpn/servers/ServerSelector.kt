/*
 * Picks a server from a VPN zone to match the user's stored protocol: VELVET, the fallback when
 * none is stored, needs isVless plus a non-blank velvetUrl, and WISKI needs isWs plus a non-blank
 * wiskiUrl. chooseServers filters, logs counts, picks a random candidate and tracks success.
 * buildSelection wraps the pick in a ServerInfo tagged RANDOM and tracks failure. selectAndBuild
 * first reads the stored zone. Failures separate an empty zone from a zone with no matching
 * server.
 */
package app.vpn.servers

import app.analytics.AnalyticsLogger
import app.lambda.ServerLabel
import app.logging.Logger
import protocol.ProtocolName as ServerProtocol
import result.Failure
import app.vpn.error.NoServerForProtocol
import result.Result
import result.Success
import app.vpn.error.VpnServerNotSelected
import com.valtavo.data.models.ConnectionSource
import zone.ServerNode as ServerCandidate
import zone.ServerEntry
import zone.ServerInfo
import com.valtavo.data.repositories.VpnZoneRepository
import vpn.events.VpnServerSearchFailed
import vpn.events.VpnServerSearchSucceeded

/**
 * Client-side selection based strictly on [ServerCandidate.isVless] / [ServerCandidate.isWs].
 */
class ServerSelector(
    private val zoneRepository: VpnZoneRepository,
    private val eventTracker: AnalyticsLogger,
    private val logger: Logger,
) {
    suspend fun buildSelection(zone: ServerEntry): Result<ServerInfo> {
        // Every successful pick is tagged ConnectionSource.RANDOM, because chooseServers chooses
        // among candidates at random.
        val result = chooseServers(zone)
            .map { it to ConnectionSource.RANDOM }
            .mapFailure { failure ->
                eventTracker.trackAction(VpnServerSearchFailed.INSTANCE)
                // The failure is returned unchanged after tracking, so callers still get
                // VpnServerNotSelected or NoServerForProtocol.
                failure
            }
            .map { (serverCandidate, source) ->
                ServerInfo(
                    id = zone.connectionId,
                    zone = zone.location,
                    protocols = zone.protocols,
                    isFree = zone.isFree,
                    load = zone.load,
                    serverCandidateInfo = serverCandidate,
                    source = source,
                )
            }

        return result
    }

    /** The protocol the user picked; null when none is stored or the read fails. */
    suspend fun getSelectedProtocol(): ServerProtocol? = zoneRepository.getSelectedProtocol().getOrNull()

    /**
     * If reading the stored zone fails, flatMap skips buildSelection, so VpnServerSearchFailed is
     * not tracked for that failure.
     */
    suspend fun selectAndBuild(): Result<ServerInfo> {
        return zoneRepository.getSelectedVpnZone()
            .flatMap { buildSelection(it) }
    }

    suspend fun chooseServers(zone: ServerEntry): Result<ServerCandidate> {
        // A failed or empty protocol read falls back to VELVET, not to a failure.
        val protocol = zoneRepository.getSelectedProtocol().getOrNull() ?: ServerProtocol.VELVET

        // Both conditions must hold. For example, with servers A (isVless, velvetUrl set), B
        // (isVless, blank velvetUrl) and C (isWs, wiskiUrl set), VELVET yields only A and WISKI
        // yields only C. As a when expression with no else, each new protocol value needs its own
        // branch here.
        val candidates = when (protocol) {
            ServerProtocol.VELVET -> zone.servers.filter { it.isVless && !it.velvetUrl.isNullOrBlank() }
            ServerProtocol.WISKI -> zone.servers.filter { it.isWs && !it.wiskiUrl.isNullOrBlank() }
        }
        val reason = protocol.name

        // The separate vless, ws and URL counts show which condition emptied the candidate list
        // when selection fails.
        logger.log(
            "log.server",
            buildString {
                append("VPN_CONNECT_SELECT: zoneId=")
                append(zone.connectionId.zoneId)
                append(", zone=")
                append(zone.load.zone)
                append(", zoneCode=")
                append(zone.load.zoneCode)
                append(", isFree=")
                append(zone.isFree)
                append(", protocol=")
                append(reason)
                append(", servers=")
                append(zone.servers.size)
                append(", candidates=")
                append(candidates.size)
                append(", vless=")
                append(zone.servers.count { it.isVless })
                append(", ws=")
                append(zone.servers.count { it.isWs })
                append(", velvetUrls=")
                append(zone.servers.count { !it.velvetUrl.isNullOrBlank() })
                append(", wiskiUrls=")
                append(zone.servers.count { !it.wiskiUrl.isNullOrBlank() })
            },
        )

        if (candidates.isNotEmpty()) {
            // The list was checked as non-empty just above, so random() cannot throw here; each
            // candidate is equally likely.
            val pick = candidates.random()
            logger.log(
                "log.server",
                "VPN_CONNECT_SELECT: selected serverId=${pick.id.id}, country=${pick.geo.country}, " +
                    "city=${pick.geo.city}, domain=${pick.domain}, ip=${pick.ip}, isVless=${pick.isVless}, " +
                    "isWs=${pick.isWs}, hasVelvet=${!pick.velvetUrl.isNullOrBlank()}, hasWiski=${!pick.wiskiUrl.isNullOrBlank()}",
            )
            eventTracker.trackAction(VpnServerSearchSucceeded())
            return Success(pick)
        }

        // An empty zone is reported as VpnServerNotSelected. Otherwise servers exist but none fit
        // the protocol, which gives NoServerForProtocol and logs each server's label.
        if (zone.servers.isEmpty()) {
            logger.warn("log.server", "VPN_CONNECT_SELECT: failed - zone has no servers", null)
            return Failure(VpnServerNotSelected.INSTANCE)
        }

        logger.warn(
            "log.server",
            "VPN_CONNECT_SELECT: failed - no server for protocol=$reason; servers=${zone.servers.joinToString { ServerLabel(it) }}",
            null,
        )
        return Failure(NoServerForProtocol.INSTANCE)
    }
}
