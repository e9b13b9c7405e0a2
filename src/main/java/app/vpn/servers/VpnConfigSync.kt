package app.vpn.servers

import app.analytics.AnalyticsLogger
import app.lambdas.SaveTimeoutBlock
import app.logging.Logger
import app.result.Result
import com.valtavo.data.repositories.SessionRepository
import app.connection.ConnectionRepository
import app.config.ParsedVpnConfig
import app.timer.ConnectionCountTask
import vpn.events.FetchSource
import vpn.events.VpnConfigFetchFailed
import vpn.events.VpnConfigFetchSucceeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnConfigSync(
    private val logger: Logger,
    private val repository: SessionRepository,
    private val timeSource: ConnectionRepository,
    private val zoneManager: ZoneManager,
    private val eventTracker: AnalyticsLogger,
){


    /**
     * Fetches configuration from the API and returns the raw parsed data.
     * Delegates to [SessionRepository.fetchVpnConfiguration] and tracks a
     * successful fetch.
     */
    private suspend fun fetchFromApi(
        forceFetch: Boolean = false,
    ): Result {
        val result = repository.fetchVpnConfiguration(forceFetch)
        if (result is Result.Failure) return result
        // Successful fetch reached here, continue

        val newConfig = (result as Result.Success).value

        // The tracking result is discarded, so the fetched config is returned no matter what
        // trackAction does.
        eventTracker.trackAction(VpnConfigFetchSucceeded(FetchSource.API)).let { return Result.Success(newConfig) }
    }





    // ── Sync methods ─────────────────────────────────────────────────────

    /** Fetches from the API, persists, and validates. */
    suspend fun syncConfiguration(
        request: SyncRequest,
    ): Result {
        // The pre-check is based on the time captured before any IO, not on the moment the check
        // runs.
        val currentTimeInMillis = System.currentTimeMillis()
        // Timer pre-check: determine if a fetch is allowed before doing any work
        val timer = withContext(Dispatchers.IO) {
            ConnectionCountTask(
                timeSource,
                SaveTimeoutBlock(
                    timeInMillis = currentTimeInMillis,
                ),
            )
        }
        val timerAllows = timer.isAllowed

        // forceFetch bypasses the throttle, and only when it is false does a throttled call stop
        // here.
        if (!timerAllows && !request.forceFetch) {
            logger.log(
                "log.config",
                "VPN_CONFIG_STATUS [API]: NO_FETCH — throttled (${timer.minutesSinceLast} min since last, wait ${timer.minutesToWait} min); use forceFetch to bypass",
            )
            logger.log(
                "log.config",
                "ParseApiVpnConfiguration: BLOCKED by timer - last fetch ${timer.minutesSinceLast} min ago, need to wait ${timer.minutesToWait} min",
                null,
            )
            // A throttled call returns success without a value and skips the zone verification.
            return Result.Success(Unit)
        }
        logger.log(
            "log.config",
            "ParseApiVpnConfiguration: forceFetch=${request.forceFetch} -> API fetch (get_zones_encrypted)",
            null,
        )


        val apiResult = fetchFromApi(
            forceFetch = request.forceFetch,
        )
        if (apiResult is Result.Failure) {
            eventTracker.trackAction(VpnConfigFetchFailed)
            return apiResult
        }
        // This cast assumes fetchVpnConfiguration wraps a ParsedVpnConfig; any other value would
        // throw ClassCastException.
        val apiConfig = (apiResult as Result.Success).value as ParsedVpnConfig

        val apiModified = apiConfig.modifiedAt

        logger.log(
            "log.config",
            "ParseApiVpnConfiguration: fetched config modified=$apiModified, zones=${apiConfig.zones.size} -> updateVpnConfiguration (freshness check inside)",
            null,
        )

        // The freshness check is inside updateVpnConfiguration, so an older config may be rejected
        // there or ignored.
        val updateResult = repository.updateVpnConfiguration(apiConfig)
        if (updateResult is Result.Failure) {
            return updateResult
        }

        // Records a new timer entry with the time after the update, which throttles the next
        // non-forced sync; it is skipped when the fetch or the update fails.
        withContext(Dispatchers.IO) {
            ConnectionCountTask(
                timeSource,
                SaveTimeoutBlock(
                    timeInMillis = System.currentTimeMillis(),
                ),
            )
        }
        logger.log("log.config", "ParseApiVpnConfiguration: done, verifying selected zone", null)

        // Runs after persistence so the selected zone is checked against the newly stored zones.
        return zoneManager.zones.verifySelected()
    }


}
