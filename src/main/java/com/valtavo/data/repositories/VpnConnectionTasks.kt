/*
 * Defines the preference tasks for the connection history: counters of all connections, successful
 * connections and timeout disconnects, the time of the last timeout disconnect, and the last
 * connection record. The record is read and written through VpnConnectionDataSource. Each task
 * runs through ConnectionRepository.execute against one preferences file, and a counter that was
 * never written reads as 0.
 */
package com.valtavo.data.repositories

import android.content.SharedPreferences
import com.valtavo.data.models.ServerSelection
import com.valtavo.data.storage.VpnConnectionDataSource
import com.valtavo.data.storage.models.VpnConnectionData
import result.Result
import result.Success

/** Number of connections of one kind. */
typealias ConnectionCount = Int

/** Reads and writes of the VPN connection history. */
object VpnConnectionTasks {

    /**
     * The count and the time of timeout disconnects are always written together, by
     * SaveTimeoutDisconnectionTime.
     */
    private const val KEY_CONNECTION_COUNT = "vpn_connection_count"
    private const val KEY_SUCCESSFUL_CONNECTION_COUNT = "vpn_successful_connection_count"
    private const val KEY_TIMEOUT_DISCONNECTION_COUNT = "vpn_timeout_disconnection_count"
    private const val KEY_TIMEOUT_DISCONNECTION_TIME = "vpn_timeout_disconnection_time"

    class GetLastSuccessfulConnection(private val dataSource: VpnConnectionDataSource) :
        PreferenceTask<VpnConnectionData?> {
        /**
         * Reads from the preferences passed to run, not from the data source's own repository
         * field.
         */
        override fun run(preferences: SharedPreferences) = dataSource.read(preferences)
    }

    class SaveConnection(
        private val dataSource: VpnConnectionDataSource,
        private val data: VpnConnectionData,
    ) : PreferenceTask<Unit> {
        override fun run(preferences: SharedPreferences) = dataSource.write(preferences, data)
    }

    class GetSuccessfulTimeoutDisconnectionCount : PreferenceTask<Result<ConnectionCount>> {
        /**
         * Always wrapped in Success with no failure path; for example, on a fresh install it gives
         * Success(0).
         */
        override fun run(preferences: SharedPreferences) =
            Success(preferences.getInt(KEY_TIMEOUT_DISCONNECTION_COUNT, 0))
    }

    class GetSuccessfulConnectionCount : PreferenceTask<Result<ConnectionCount>> {
        override fun run(preferences: SharedPreferences) =
            Success(preferences.getInt(KEY_SUCCESSFUL_CONNECTION_COUNT, 0))
    }

    class GetConnectionCount : PreferenceTask<Result<ConnectionCount>> {
        override fun run(preferences: SharedPreferences) =
            Success(preferences.getInt(KEY_CONNECTION_COUNT, 0))
    }

    /** Time of the last timeout disconnect in epoch milliseconds, 0 when there was none. */
    class GetTimeoutDisconnectionTime : PreferenceTask<Long> {
        /**
         * Returns a raw Long rather than a Result, unlike the counter tasks.
         */
        override fun run(preferences: SharedPreferences) =
            preferences.getLong(KEY_TIMEOUT_DISCONNECTION_TIME, 0L)
    }

    /** Records the time of a timeout disconnect and counts it. */
    class SaveTimeoutDisconnectionTime(private val timeMs: Long) : PreferenceTask<Unit> {
        /**
         * The new time and the incremented count go out through one editor. For example, the third
         * timeout stores a count of 3 together with its own time.
         */
        override fun run(preferences: SharedPreferences) {
            preferences.edit()
                .putLong(KEY_TIMEOUT_DISCONNECTION_TIME, timeMs)
                .putInt(KEY_TIMEOUT_DISCONNECTION_COUNT, preferences.getInt(KEY_TIMEOUT_DISCONNECTION_COUNT, 0) + 1)
                .apply()
        }
    }

    /** Counts a connection, and a successful one when it succeeded. */
    class SaveCount(private val selection: ServerSelection) : PreferenceTask<Unit> {
        /**
         * Every call adds one to the total, and the successful count moves only when
         * selection.successful is set. For example, from 5 total and 3 successful, a failed
         * connection gives 6 and 3, and a successful one gives 6 and 4.
         */
        override fun run(preferences: SharedPreferences) {
            val editor = preferences.edit()
                .putInt(KEY_CONNECTION_COUNT, preferences.getInt(KEY_CONNECTION_COUNT, 0) + 1)
            if (selection.successful) {
                editor.putInt(
                    KEY_SUCCESSFUL_CONNECTION_COUNT,
                    preferences.getInt(KEY_SUCCESSFUL_CONNECTION_COUNT, 0) + 1
                )
            }
            // Both counters go out in one apply, so the in-memory preferences never show the total
            // raised without the matching successful count.
            editor.apply()
        }
    }
}
