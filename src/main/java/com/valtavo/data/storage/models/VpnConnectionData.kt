/*
 * Records one connection result: zone, server id, success flag, selection source.
 */
package com.valtavo.data.storage.models

data class VpnConnectionData(
    val zoneId: String,
    val serverId: Long,
    val isSuccessful: Boolean,
    val selectionSource: String?
)
