/*
 * Keeps the history of VPN connections and their counters for the rest of the app, reading and
 * writing through two stores: the last connection record lives in the store owned by
 * vpnDataSource, while counts and the timeout disconnect time live in the shared preferences
 * store. Every method logs its call, moves the store work onto Dispatchers.IO and hands back a
 * Result. Saving a connection writes the record first and only then updates the counters from the
 * same ServerSelection.
 */
package com.valtavo.data.repositories

import app.vpn.error.NoVpnConnections
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.ServerSelection
import com.valtavo.data.models.Timestamp
import com.valtavo.data.storage.VpnConnectionDataSource
import com.valtavo.data.storage.models.VpnConnectionData
import base.BaseRepository
import logging.Logger
import result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two stores are held because the connection record and the counters are kept apart; both must be
 * writable from IO threads.
 */
class VpnConnectionRepository(
    logger: Logger,
    private val preferences: ConnectionRepository,
    private val vpnDataSource: VpnConnectionDataSource,
) : BaseRepository(logger) {

    /**
     * Получить последнее VPN соединение
     * @return ServerSelection - Модель последнего соединения, либо ошибка, если соединений нет
     */
    suspend fun getLastVpnConnection(): Result<ServerSelection?> {
        logger.log(tag, "getLastVpnConnection")

        // Чтение выполняется через хранилище самого источника данных
        val data = withContext(Dispatchers.IO) {
            vpnDataSource.preferences.execute(VpnConnectionTasks.GetLastSuccessfulConnection(vpnDataSource))
        }

        // A missing record is reported as a Failure rather than a null Success, so callers that
        // get Success always receive a non-null ServerSelection.
        return if (data != null)
            Result.Success(value = ServerSelection(
                connectionId = ConnectionId(data.zoneId),
                serverId = Timestamp(data.serverId),
                successful = data.isSuccessful,
                source = data.selectionSource?.let {
                    // valueOf throws for any name not in ConnectionSource; runCatching turns that
                    // into null, so an unknown stored name, like a null one, falls back to API.
                    runCatching { ConnectionSource.valueOf(it) }.getOrNull()
                } ?: ConnectionSource.API
            ))
        else
            Result.Failure(error = NoVpnConnections.INSTANCE)
    }

    /**
     * Получить количество удачных дисконнектов из-за превышение таймаута
     * @return ConnectionCount - Модель количества
     */
    suspend fun getSuccessfulTimeoutDisconnectionCount(): Result<ConnectionCount> {
        logger.log(tag, "getSuccessfulTimeoutDisconnectionCount")

        // The task's value is returned as is, so the Result, success or failure, comes straight
        // from the counting task.
        return withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.GetSuccessfulTimeoutDisconnectionCount())
        }
    }

    /**
     * Получить количество удачных VPN соединений
     * @return ConnectionCount - Модель количества
     */
    suspend fun getSuccessfulVpnConnectionsCount(): Result<ConnectionCount> {
        logger.log(tag, "getSuccessfulVpnConnectionsCount")

        return withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.GetSuccessfulConnectionCount())
        }
    }

    /**
     * Получить количество VPN соединений
     * @return ConnectionCount - Модель количества
     */
    suspend fun getVpnConnectionsCount(): Result<ConnectionCount> {
        logger.log(tag, "getVpnConnectionsCount")

        return withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.GetConnectionCount())
        }
    }

    /** Time of the last disconnect by the free-plan timeout, 0 when there was none. */
    suspend fun getLastSuccessfulTimeoutDisconnectionTime(): Result<Long> {
        logger.log(tag, "getLastSuccessfulTimeoutDisconnectionTime")

        // Success is returned whatever the stored value; an exception from the store is not caught
        // and reaches the caller.
        return Result.Success(withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.GetTimeoutDisconnectionTime())
        })
    }

    /**
     * Сохранить время успешного отключения VPN соединения по таймауту
     * @param timeMs - Long. Время в миллисекундах
     */
    suspend fun saveSuccessfulTimeoutDisconnectionTime(timeMs: Long): Result<Unit> {
        logger.log(tag, "saveSuccessfulTimeoutDisconnectionTime: timeMs - $timeMs")

        withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.SaveTimeoutDisconnectionTime(timeMs))
        }
        // Success only means the write ran without throwing; nothing from the store is checked.
        return Result.Success(Unit)
    }

    /**
     * Сохранить VPN соединение
     * @param serverSelection - Модель текущего соединения
     */
    suspend fun saveVpnConnection(serverSelection: ServerSelection): Result<Unit> {
        logger.log(tag, "saveVpnConnection: model - $serverSelection")

        withContext(Dispatchers.IO) {
            // The record is built from the selection's wrapped ids and the source's enum name,
            // which getLastVpnConnection parses back with valueOf.
            vpnDataSource.preferences.execute(
                VpnConnectionTasks.SaveConnection(
                    vpnDataSource, VpnConnectionData(
                        serverId = serverSelection.serverId.value,
                        zoneId = serverSelection.connectionId.value,
                        selectionSource = serverSelection.source.name,
                        isSuccessful = serverSelection.successful
                    )
                )
            )
        }

        // Runs only after the record write returns; if that write throws, the counters stay as
        // they were.
        withContext(Dispatchers.IO) {
            preferences.execute(VpnConnectionTasks.SaveCount(serverSelection))
        }

        return Result.Success(Unit)
    }
}
