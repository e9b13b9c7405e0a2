/*
 * Refreshes the VPN zone configuration from the API, limited by a fetch-time throttle, then hands
 * off to ZoneManager. syncConfiguration checks the timer, fetches through fetchFromApi and stores
 * the config via updateVpnConfiguration. It then records the fetch time and invokes zoneManager,
 * whose Result it returns. Each stage returns early on failure, and analytics events mark a
 * successful or failed fetch.
 */
package app.vpn.servers

import app.analytics.AnalyticsLogger
import app.lambda.ConfigFetchTimeCheck
import app.lambda.SaveConfigFetchTime
import app.logging.Logger
import result.Result
import com.valtavo.data.repositories.SessionRepository
import app.vpn.ConnectionRepository
import config.ParsedVpnConfig
import app.prefs.ConnectionCountTask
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
    ): Result<ParsedVpnConfig> {
        // forceFetch is passed through unchanged, so a forced sync is forced at the repository as
        // well.
        val result = repository.fetchVpnConfiguration(forceFetch)
        if (result is Result.Failure) return result
        // Successful fetch reached here, continue

        val newConfig = (result as Result.Success).value

        // The tracking call's return value is discarded. let only returns the config after the
        // success event is sent.
        eventTracker.trackAction(VpnConfigFetchSucceeded()).let { return Result.Success(newConfig) }
    }





    // ── Sync methods ─────────────────────────────────────────────────────

    /** Fetches from the API, persists, and validates. */
    suspend fun syncConfiguration(
        request: SyncRequest,
    ): Result<Unit> {
        val currentTimeInMillis = System.currentTimeMillis()
        // Timer pre-check: determine if a fetch is allowed before doing any work
        val timer = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher against the timestamp taken just above. Its minute
            // counters feed the log lines below.
            ConnectionCountTask(
                timeSource,
                ConfigFetchTimeCheck(
                    timeInMillis = currentTimeInMillis,
                ),
            ).run()
        }
        val timerAllows = timer.canFetch

        // A forced request bypasses the throttle. A throttled, unforced one returns Success with
        // nothing fetched, so the result alone does not tell a skip from a refresh.
        if (!timerAllows && !request.forceFetch) {
            logger.log(
                "log.config",
                "VPN_CONFIG_STATUS [API]: NO_FETCH — throttled (${timer.minutesSinceLastFetch} min since last, wait ${timer.minutesUntilNextFetch} min); use forceFetch to bypass",
            )
            logger.log(
                "log.config",
                "ParseApiVpnConfiguration: BLOCKED by timer - last fetch ${timer.minutesSinceLastFetch} min ago, need to wait ${timer.minutesUntilNextFetch} min",
                null,
            )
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
        // Only fetch failures emit VpnConfigFetchFailed. An update failure below returns without
        // any analytics event.
        if (apiResult is Result.Failure) {
            eventTracker.trackAction(VpnConfigFetchFailed.INSTANCE)
            return apiResult
        }
        val apiConfig = (apiResult as Result.Success).value

        val apiModified = apiConfig.modified

        logger.log(
            "log.config",
            "ParseApiVpnConfiguration: fetched config modified=$apiModified, zones=${apiConfig.zones.size} -> updateVpnConfiguration (freshness check inside)",
            null,
        )

        // Any failure returns before the fetch time is saved, so neither a failed fetch nor a
        // failed update records a new fetch time.
        val updateResult = repository.updateVpnConfiguration(apiConfig)
        if (updateResult is Result.Failure) {
            return updateResult
        }

        withContext(Dispatchers.IO) {
            // Takes a fresh timestamp instead of currentTimeInMillis, so the recorded time falls
            // after the update finished.
            ConnectionCountTask(
                timeSource,
                SaveConfigFetchTime(
                    timeInMillis = System.currentTimeMillis(),
                ),
            ).run()
        }
        logger.log("log.config", "ParseApiVpnConfiguration: done, verifying selected zone", null)

        // ZoneManager is invoked as a function, and its Result is the result of the whole sync.
        return zoneManager()
    }


}

/** A sync request; a forced one skips the fetch throttle. */
typealias SyncRequest = FetchParams
