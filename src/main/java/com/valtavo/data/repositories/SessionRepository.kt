/*
 * Fetches, decodes and stores the VPN zone configuration, gating each write on a freshness check.
 * fetchVpnConfiguration picks an API client, calls getZones, and passes the returned string
 * through readBundledConfig (preferenceStore.decrypt, then Gson). It settles any pending segment
 * verification and maps the model to ParsedVpnConfig. The bundled default string takes the same
 * decode path through getDefaultVpnConfiguration. updateVpnConfiguration and
 * shouldParseDefaultVpnConfiguration both rely on shouldUpdateConfig, which compares the incoming
 * modified time with the last-modified string that save and update write in the same date pattern.
 */
package com.valtavo.data.repositories

import app.vpn.servers.ClearConfigFetchTimeAction
import base.BaseRepository
import com.google.gson.Gson
import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import com.valtavo.data.storage.models.VpnConfigurationData
import com.valtavo.data.storage.models.VpnConfigurationUrlData
import config.ParsedVpnConfig
import format.DateFormatter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import logging.LogUtils
import mapper.toParsedVpnConfig
import network.ConnectionApi
import result.Failure
import result.Result
import result.Success
import app.toast.SegmentStore
import storage.VpnConfigStorage

class SessionRepository(
    logger: Logger,
    private val directApiClient: ConnectionApi,
    private val vpnApiClient: ConnectionApi,
    val gson: Gson,
    val preferenceStore: DateFormatter,
    private val vpnConfigStorage: VpnConfigStorage,
    private val zoneStorage: VpnZoneRepository,
    private val segmentManager: SegmentStorage,
    private val segmentStore: SegmentStore,
    private val retryDelayer: ClearConfigFetchTimeAction
) : BaseRepository(logger, 2) {
    override val logTag = "log.config"

    /**
     * Exceptions thrown by decrypt or Gson are not caught here, so they propagate out of
     * fetchVpnConfiguration and getDefaultVpnConfiguration rather than becoming a Failure.
     */
    suspend fun readBundledConfig(s: String): VpnConfigurationApiModel = withContext(Dispatchers.Default) {
        gson.fromJson(preferenceStore.decrypt(s), VpnConfigurationApiModel::class.java)
    }

    suspend fun verifySegment(s: VpnConfigurationApiModel) {
        // Only an explicit true continues; a false answer or a failed read (null from getOrNull)
        // leaves segment state untouched.
        val pendingVerification = segmentManager.isSegmentPendingVerification().getOrNull()
        if (pendingVerification != true) return
        // A null segmentApplied is treated like false, so the segment is cleared.
        if (s.segmentApplied != true) {
            LogUtils.log(logger, logTag, "segment verification: segmentApplied=false -> clear segment")
            segmentManager.clearCurrentSegment()
            // Both branches invoke retryDelayer and clear the saved last-modified value, so the
            // next shouldUpdateConfig returns true at its no-baseline check whatever the
            // timestamps are.
            retryDelayer.invoke()
            vpnConfigStorage.clearLastModified()
            return
        }
        LogUtils.log(logger, logTag, "segment verification: segmentApplied=true -> markSegmentVerified")
        segmentManager.markSegmentVerified()
        retryDelayer.invoke()
        vpnConfigStorage.clearLastModified()
        // Only the verified branch refreshes segmentStore.
        segmentStore.refresh()
    }

    suspend fun fetchVpnConfiguration(direct: Boolean): Result<ParsedVpnConfig> {
        val apiClient = if (direct) directApiClient else vpnApiClient
        val baseUrl = vpnConfigStorage.getConfiguration()?.apiUrl?.baseUrl
        // finalApiUrl is only written to the log; getZones receives the raw baseUrl, which may be
        // null.
        val finalApiUrl = baseUrl?.let { it + "get_zones_encrypted_a" }
            ?: "https://api.vpn-service.example/get_zones_encrypted_a"
        val productSegment = segmentManager.getCurrentSegment().getOrNull()
        LogUtils.log(
            logger,
            logTag,
            "fetchVpnConfiguration: ${if (direct) "direct (no VPN)" else "via VPN tunnel"} - $finalApiUrl, segment = ${productSegment ?: "none"}"
        )
        // Any Failure from this call is passed through unchanged by the two when blocks below.
        val apiResult = safeApiCall { apiClient.getZones(baseUrl, productSegment) }
        val encryptedResult = when (apiResult) {
            is Failure -> apiResult
            is Success -> Success(apiResult.value.data)
        }
        val modelResult = when (encryptedResult) {
            is Failure -> encryptedResult
            is Success -> Success(readBundledConfig(encryptedResult.value))
        }
        val vpnApiModel = when (modelResult) {
            is Failure -> return modelResult
            is Success -> modelResult.value
        }
        // Segment state is settled here, before the caller decides whether the config is actually
        // applied.
        verifySegment(vpnApiModel)
        val parsed = vpnApiModel.toParsedVpnConfig()
        LogUtils.log(
            logger,
            logTag,
            "fetchVpnConfiguration: success - modified=${parsed.modified}, zones=${vpnApiModel.zones.size}, segmentApplied=${vpnApiModel.segmentApplied}"
        )
        return Success(parsed)
    }

    /**
     * Unlike updateVpnConfiguration, this performs no freshness check. If the zone save fails, it
     * returns before vpnConfigStorage is touched.
     */
    suspend fun saveVpnConfiguration(t: ParsedVpnConfig): Result<Unit> {
        LogUtils.log(logger, logTag, "saveVpnConfiguration")
        LogUtils.log(logger, logTag, "saveVpnConfiguration: modified=${t.modified}, zones=${t.zones.size}")
        when (val saveResult = zoneStorage.saveVpnZones(t.zones)) {
            is Failure -> return saveResult
            is Success -> Unit
        }
        // This pattern must stay identical to the one parsed in shouldUpdateConfig; XXX writes the
        // offset as "+02:00", or "Z" for UTC.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val vpnConfigData = VpnConfigurationData(
            VpnConfigurationUrlData(t.apiUrl.baseUrl),
            t.modified.format(formatter),
            t.zones.firstOrNull()?.connection?.wsPath
        )
        vpnConfigStorage.saveConfiguration(vpnConfigData)
        return Success(Unit)
    }

    suspend fun updateVpnConfiguration(t: ParsedVpnConfig): Result<Unit> {
        LogUtils.log(logger, logTag, "updateVpnConfiguration: checking freshness - new config modified=${t.modified}, zones=${t.zones.size}")
        // Read only so that it can be logged next to the decision.
        val existingLastModified = vpnConfigStorage.getLastModified()
        if (!shouldUpdateConfig(t)) {
            LogUtils.warn(
                logger,
                logTag,
                "VPN_CONFIG_STATUS [API]: KEEP_SAVED \u2014 incoming not applied (not newer or empty zones) | api_modified=${t.modified} | saved_lastModified=$existingLastModified"
            )
            LogUtils.log(logger, logTag, "updateVpnConfiguration: SKIP - config not newer than saved (freshness check)")
            // A skipped update still reports Success, so callers cannot tell a skip from an
            // applied update by the result.
            return Success(Unit)
        }
        LogUtils.warn(
            logger,
            logTag,
            "VPN_CONFIG_STATUS [API]: APPLIED \u2014 zones & storage updated | api_modified=${t.modified} | previous_saved_lastModified=$existingLastModified"
        )
        LogUtils.log(logger, logTag, "updateVpnConfiguration: UPDATE - config is newer, saving zones and storage")
        // Uses updateVpnZones, whereas saveVpnConfiguration uses saveVpnZones; the metadata is
        // written only after the zones succeed.
        when (val updateResult = zoneStorage.updateVpnZones(t.zones)) {
            is Failure -> return updateResult
            is Success -> Unit
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val vpnConfigData = VpnConfigurationData(
            VpnConfigurationUrlData(t.apiUrl.baseUrl),
            t.modified.format(formatter),
            t.zones.firstOrNull()?.connection?.wsPath
        )
        vpnConfigStorage.saveConfiguration(vpnConfigData)
        return Success(Unit)
    }

    suspend fun shouldUpdateConfig(t: ParsedVpnConfig): Boolean {
        LogUtils.log(logger, logTag, "shouldUpdateConfig: start freshness check")
        // Empty zones are rejected before any other check, even when no saved baseline exists.
        if (t.zones.isEmpty()) {
            LogUtils.log(logger, logTag, "shouldUpdateConfig: NO - new config has empty data (reject)")
            return false
        }
        val existingLastModified = vpnConfigStorage.getLastModified()
        if (existingLastModified == null) {
            LogUtils.log(logger, logTag, "shouldUpdateConfig: YES - no saved lastModified (first run or after segment reset)")
            return true
        }
        val vpnConfigData = vpnConfigStorage.getConfiguration()
        // A missing saved configuration, or one saved without a wsPath, forces an update.
        if (vpnConfigData?.wsPath == null) {
            LogUtils.log(logger, logTag, "shouldUpdateConfig: YES - no saved config found (initial load)")
            return true
        }
        // The groupName check forces an update even when the incoming config is not newer.
        if (hasZonesMissingGroupName(t)) {
            LogUtils.log(logger, logTag, "shouldUpdateConfig: YES - saved zones are missing groupName")
            return true
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        // A stored string that does not match the pattern throws DateTimeParseException, which is
        // not caught here.
        val existingDateTime = ZonedDateTime.parse(existingLastModified, formatter)
        // The comparison is strict and by instant. For example, a saved value of 10:00:00Z against
        // an incoming 12:00:00+02:00 is the same instant, so isNewer is false.
        val isNewer = existingDateTime.isBefore(t.modified)
        LogUtils.log(
            logger,
            logTag,
            "shouldUpdateConfig: ${if (isNewer) "YES" else "NO"} - savedModified=$existingLastModified, newModified=${t.modified} -> isNewer=$isNewer"
        )
        return isNewer
    }

    suspend fun getDefaultVpnConfiguration(s: String): Result<ParsedVpnConfig> {
        LogUtils.log(logger, logTag, "getDefaultVpnConfiguration")
        // No segment verification runs on this path, unlike in fetchVpnConfiguration.
        val vpnApiModel = readBundledConfig(s)
        val modified = vpnApiModel.toParsedVpnConfig()
        LogUtils.log(
            logger,
            logTag,
            "getDefaultVpnConfiguration: segmentApplied - ${vpnApiModel.segmentApplied}, zones count - ${modified.zones.size}"
        )
        return Success(modified)
    }

    /**
     * Only decides whether to apply; nothing is saved here. A Failure from
     * getDefaultVpnConfiguration is returned as-is.
     */
    suspend fun shouldParseDefaultVpnConfiguration(s: String): Result<Boolean> {
        LogUtils.log(logger, logTag, "shouldParseDefaultVpnConfiguration: decrypting and checking default config")
        val updateConfig = when (val defaultResult = getDefaultVpnConfiguration(s)) {
            is Failure -> return defaultResult
            is Success -> defaultResult.value
        }
        LogUtils.log(
            logger,
            logTag,
            "shouldParseDefaultVpnConfiguration: defaultConfig.modified=${updateConfig.modified}, zones=${updateConfig.zones.size}"
        )
        // Read only for the log message; the decision itself comes from shouldUpdateConfig.
        val lastModified = vpnConfigStorage.getLastModified()
        val shouldApply = shouldUpdateConfig(updateConfig)
        val message = "VPN_CONFIG_STATUS [bundled default_config.json]: " + if (shouldApply) {
            "APPLY (parse & save) \u2014 bundled newer than saved or no saved baseline | bundled_modified=${updateConfig.modified} | saved_lastModified=$lastModified"
        } else {
            "SKIP \u2014 saved config same or newer than bundled | bundled_modified=${updateConfig.modified} | saved_lastModified=$lastModified"
        }
        LogUtils.warn(logger, logTag, message)
        return Success(shouldApply)
    }

    // True when an incoming zone has a group name but the saved zone with the same id has none.
    suspend fun hasZonesMissingGroupName(s: ParsedVpnConfig): Boolean {
        // A failed zone read counts as no saved zones. In that case, any incoming zone with a
        // groupName yields true, as does any zone whose id is not saved, because the lookup
        // returns null.
        val savedZones = zoneStorage.getVpnZones().getOrNull() ?: emptyList()
        val savedById = savedZones.associateBy { it.id }
        return s.zones.any { zone -> zone.groupName != null && savedById[zone.id]?.groupName == null }
    }
}
