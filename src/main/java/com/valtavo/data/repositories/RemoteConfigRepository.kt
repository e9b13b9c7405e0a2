/*
 * Configures Firebase Remote Config at startup and reads single flags from it for the rest of the
 * app. initRemoteConfig sets a one-hour minimum fetch interval and in-app defaults, then runs a
 * fetch-and-activate bounded by a timeout and reports success or failure to the analytics logger.
 * Both catch blocks also return success, so an Exception does not stop startup. The getters read
 * the global Firebase.remoteConfig instance directly. They fall back to empty strings or constants
 * when a read throws or when a value's source is the static one.
 */
package com.valtavo.data.repositories

import app.analytics.AnalyticsLogger
import base.BaseRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import vpn.events.RemoteConfigFailed
import vpn.events.RemoteConfigSucceeded
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.Logger
import result.Result
import settings.AdUnitSettings

class RemoteConfigRepository(
    logger: Logger,
    private val statusListener: AnalyticsLogger,
) : BaseRepository(
    logger = logger,
), AdUnitSettings {

    override val logTag = "log.remote"


    /**
     * Settings and defaults are awaited in order before the fetch, so a fetch that times out still
     * leaves the defaults in place.
     */
    suspend fun initRemoteConfig(): Result<Unit> {
        try {
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 3600
                }
            ).await()
            remoteConfig.setDefaultsAsync(
                mapOf(
                    "isUseConnectToAdmobAndr" to false,
                    "isUseConnectToCASAndr" to false,
                    "isUseConnectToLiftoffAndr" to false,
                    "countriesForUsingLiftoffAndr" to DEFAULT_LIFTOFF_COUNTRIES,
                    "countriesForUsingAllServerAndr" to DEFAULT_ALL_SERVER_COUNTRIES,
                    "minIntervalApiRequestAndr" to DEFAULT_API_REQUEST_INTERVAL_MS,
                    "premiumSecretPhrase" to "",
                    "segmentAndr" to "",
                    "deletedSegmentsAndr" to "",
                    "isFetchVpnConfigAtStartupAndr" to false,
                    "vpnConnectSuccessRatePercentRuAndr" to 100L,
                )
            ).await()
            try {
                // Example: a fetch still pending after 5000 ms is cancelled, logged at info and
                // reported as RemoteConfigFailed; values from an earlier activation, or else the
                // defaults, stay in use.
                withTimeout(FETCH_TIMEOUT_MS) {
                    FetchRemoteConfigTask(remoteConfig).run()
                }
                statusListener.trackAction(RemoteConfigSucceeded.INSTANCE)
            } catch (e: TimeoutCancellationException) {
                logger.info(
                    logTag,
                    "init: fetchAndActivate timed out after ${FETCH_TIMEOUT_MS}ms, using defaults/cached RC values"
                )
                statusListener.trackAction(RemoteConfigFailed.INSTANCE)
            } catch (e: Exception) {
                logger.info(
                    logTag,
                    "init: fetchAndActivate failed (${e.javaClass.simpleName}: ${e.message}), using defaults/cached RC values"
                )
                statusListener.trackAction(RemoteConfigFailed.INSTANCE)
            }
            return Result.Success(Unit)
        } catch (e: Exception) {
            logger.error(
                logTag,
                "init: Remote Config defaults/settings failed (${e.javaClass.simpleName}: ${e.message}), continuing startup",
                e
            )
            statusListener.trackAction(RemoteConfigFailed.INSTANCE)
            return Result.Success(Unit)
        }
    }

    /** Called once an init has succeeded; startup reads the fetched or activated values from here on. */
    fun onRemoteConfigInitialized() {
        logger.info(logTag, "init: remote config ready")
    }

    fun getPremiumSecretPhrase(): String {
        val phraseValue = try {
            val value = Firebase.remoteConfig.getValue("premiumSecretPhrase")
            // A value with source 0 yields the empty string; any other source is returned as text,
            // and the log below never prints it.
            if (value.source != REMOTE_CONFIG_DEFAULT) value.asString() else ""
        } catch (e: Exception) {
            ""
        }
        logger.info(logTag, "getPremiumSecretPhrase: value - ${if (phraseValue.isEmpty()) "" else "<hidden>"}")
        return phraseValue
    }

    /** The segment that remote config assigns to this device; empty unless fetched or activated. */
    fun getSegment(): String = getFetchedString("segmentAndr")

    /** The segments that remote config withdraws, comma-separated; empty unless fetched or activated. */
    fun getDeletedSegments(): String = getFetchedString("deletedSegmentsAndr")

    /**
     * Shared by the segment getters; any exception while reading resolves to the empty string.
     */
    private fun getFetchedString(key: String): String = try {
        val value = Firebase.remoteConfig.getValue(key)
        if (value.source != REMOTE_CONFIG_DEFAULT) value.asString() else ""
    } catch (e: Exception) {
        ""
    }

    override fun getCountriesForAllServer(): String {
        return try {
            val value = Firebase.remoteConfig.getValue("countriesForUsingAllServerAndr")
            if (value.source != REMOTE_CONFIG_DEFAULT) value.asString() else DEFAULT_ALL_SERVER_COUNTRIES
        } catch (e: Exception) {
            DEFAULT_ALL_SERVER_COUNTRIES
        }
    }

    /** The all-server countries as a list of trimmed, lower-case codes. */
    override fun getRuCountries(): List<String> =
        getCountriesForAllServer().split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }

    override fun getVpnConnectSuccessRatePercentRu(): Int {
        val raw = try {
            val value = Firebase.remoteConfig.getValue(REMOTE_KEY_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU)
            if (value.source != REMOTE_CONFIG_DEFAULT) value.asLong() else DEFAULT_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU
        } catch (e: Exception) {
            DEFAULT_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU
        }
        // Out-of-range remote values are pinned to the range: 150 gives 100 and -5 gives 0, so
        // callers can treat the result as a percentage.
        val clamped = raw.coerceIn(0L, 100L).toInt()
        logger.warn(
            logTag,
            "getVpnConnectSuccessRatePercentRu: raw=$raw, clamped=$clamped (key=$REMOTE_KEY_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU)"
        )
        return clamped
    }

    companion object {
        /**
         * Compared with FirebaseRemoteConfigValue source codes, where 0 is the static source
         * reported when a key has no fetched, activated or in-app default value.
         */
        private const val REMOTE_CONFIG_DEFAULT = 0
        private const val FETCH_TIMEOUT_MS = 5000L
        private const val DEFAULT_LIFTOFF_COUNTRIES = "ru,by,ir,sy,tm,kz"
        private const val DEFAULT_ALL_SERVER_COUNTRIES = "ru,by,ir,sy,tm,uz"
        private const val DEFAULT_API_REQUEST_INTERVAL_MS = 30000L
        private const val REMOTE_KEY_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU = "vpnConnectSuccessRatePercentRuAndr"
        private const val DEFAULT_VPN_CONNECT_SUCCESS_RATE_PERCENT_RU = 100L
    }
}
