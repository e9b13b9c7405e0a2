/*
 * Decrypts a configuration string with the session's preference store, logs only the decrypted
 * length, and parses the JSON into an API model with Gson.
 */
package com.valtavo.data.repositories

import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import logs.log

suspend fun decryptConfiguration(
    sessionRepository: SessionRepository,
    encrypted: String,
): VpnConfigurationApiModel {
    val preferenceStore = sessionRepository.preferenceStore
    val gson = sessionRepository.gson
    return try {
        val decrypted = preferenceStore.decrypt(encrypted)
        log(
            sessionRepository.logger,
            sessionRepository.logTag,
            "Decrypted configuration: ${decrypted.length} chars",
        )
        gson.fromJson(decrypted, VpnConfigurationApiModel::class.java)
    } catch (e: Exception) {
        VpnConfigurationApiModel()
    }
}
