/*
 * Decides whether the device keeps, drops or adopts a segment by combining a gate from segmentApi
 * with remote values from configStore and the segment stored in segmentRepo. checkSegment runs the
 * gate first, then the deleted-segment check, then the remote segment. clearSegment is shared by
 * the first two steps: it empties the stored segment, calls configSyncer, then loads
 * "default_config.json" through defaultConfigLoader.
 */
package app.segment

import app.vpn.error.VpnZoneException
import app.vpn.servers.ClearConfigFetchTimeAction
import app.vpn.servers.ZoneLoader
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.data.repositories.RemoteConfigRepository as AdUnitSettings
import app.di.ContextHolder as AppContextHolder
import app.segments.SegmentManager as SegmentApi
import extensions.getOrThrow
import logging.Logger
import org.json.JSONObject
import result.Failure
import result.Result
import result.Success

private const val LOG_TAG = "log.segment"

class SegmentChecker(
    private val logger: Logger,
    private val configStore: AdUnitSettings,
    private val segmentRepo: SegmentStorage,
    private val segmentApi: SegmentApi,
    private val configSyncer: ClearConfigFetchTimeAction,
    private val appContext: AppContextHolder,
    private val defaultConfigLoader: ZoneLoader,
) {

    /**
     * When the gate is false, the method returns before either remote value is read.
     */
    suspend fun checkSegment() {
        var currentSegment = segmentRepo.getCurrentSegment().getOrNull()

        val isAllowed = segmentApi()
        logger.log(LOG_TAG, "segment check: countriesForUsingAllServerAndr=$isAllowed")

        if (!isAllowed) {
            if (currentSegment != null) {
                logger.log(
                    LOG_TAG,
                    "segment check: device is outside countriesForUsingAllServerAndr -> " +
                        "clear segment, reset config fetch time, reload default config",
                )
                clearSegment("outside countriesForUsingAllServerAndr")
            } else {
                logger.log(
                    LOG_TAG,
                    "segment check: device is outside countriesForUsingAllServerAndr -> " +
                        "keep segment empty",
                )
            }
            return
        }

        // Parses a comma-separated list case-insensitively, e.g. "Alpha, ,BETA " becomes {"alpha",
        // "beta"}. Empty entries are dropped, so a blank setting gives an empty set.
        val deletedSegments = configStore.getDeletedSegments()
            .split(",")
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()
        // The stored segment is trimmed and lowercased the same way, so " Beta" matches "BETA".
        if (currentSegment != null &&
            currentSegment.trim().lowercase() in deletedSegments
        ) {
            logger.log(
                LOG_TAG,
                "segment check: currentSegment \"$currentSegment\" is in deletedSegments -> " +
                    "clear segment, reset pending, reset config fetch time, reload default config",
            )
            clearSegment("segment is in deletedSegments")
            // After clearing, the device is treated as having no segment and may take the remote one
            currentSegment = null
        }

        val remoteSegment = configStore.getSegment()

        logger.log(LOG_TAG, "segment check: remoteSegment from RemoteConfig = \"$remoteSegment\"")

        // A blank remote value leaves the device as it is, including a segment that was just
        // cleared above.
        if (remoteSegment.isBlank()) {
            logger.log(LOG_TAG, "segment check: remoteSegment is empty -> skip")
            return
        }

        logger.log(LOG_TAG, "segment check: currentSegment on device = " + (currentSegment?.let { "\"$it\"" } ?: "nil"))

        // An existing segment is never overwritten by a different remote value; only an empty slot
        // is filled.
        if (currentSegment == null) {
            logger.log(LOG_TAG, "segment check: device has no segment -> saving \"$remoteSegment\" (pending until API confirms segmentApplied)")
            // getOrThrow throws on a failed save, so configSyncer is skipped in that case.
            segmentRepo.saveCurrentSegment(remoteSegment).getOrThrow()
            configSyncer()
            return
        } else {
            logger.log(LOG_TAG, "segment check: device already has segment -> skip save")
            return
        }
    }

    private suspend fun clearSegment(reason: String) {
        logger.log(LOG_TAG, "segment check: clearing segment because $reason")
        // A failed clear throws here, before configSyncer or the config reload run.
        segmentRepo.clearCurrentSegment().getOrThrow()
        configSyncer()
        // Any error while reading the asset or its "config" string is wrapped as a Failure rather
        // than thrown. The reload outcome is then only logged.
        val loadResult: Result<String> =
            try {
                val json = appContext.context.assets
                    .open("default_config.json")
                    .bufferedReader()
                    .use { it.readText() }
                    .trim()
                Success(
                    JSONObject(json).getString("config")
                )
            } catch (e: Exception) {
                Failure(VpnZoneException(e))
            }
        // loadZone runs only when the asset produced a config string. Either result is logged and
        // swallowed, so checkSegment continues.
        loadResult.flatMap { config -> defaultConfigLoader.loadZone(config) }.mapAll(
            onSuccess = {
                logger.log(LOG_TAG, "segment check: default config reloaded after $reason")
            },
            onFailure = { error ->
                logger.log(
                    LOG_TAG,
                    "segment check: failed to reload default config after $reason - $error",
                )
            },
        )
    }
}
