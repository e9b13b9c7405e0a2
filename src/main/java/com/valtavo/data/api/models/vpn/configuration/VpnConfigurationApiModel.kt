package com.valtavo.data.api.models.vpn.configuration

import com.google.gson.annotations.SerializedName

/**
 * The decrypted zones config as the backend and the bundled default_config.json send it. Every
 * field has a default, so a config missing a key still parses.
 */
data class VpnConfigurationApiModel(
    @SerializedName("modified") val modified: String = "",
    @SerializedName("api_url") val apiUrl: VpnConfigurationUrlApiModel = VpnConfigurationUrlApiModel(),
    @SerializedName("segment_applied") val segmentApplied: Boolean? = null,
    @SerializedName("zones") val zones: List<VpnZoneApiModel> = emptyList(),
)

/** The base URL the app fetches the next config from; empty means the app's own backend setting. */
data class VpnConfigurationUrlApiModel(@SerializedName("base_url") val baseUrl: String = "")

/** One zone: its display name and code, regions, group, the network settings its servers share. */
data class VpnZoneApiModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("zone") val zone: String = "",
    @SerializedName("zone_code") val zoneCode: String = "",
    @SerializedName("is_free") val isFree: Boolean = false,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("regions") val regions: List<String> = emptyList(),
    @SerializedName("ip") val ip: String = "",
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("sni") val sni: String = "",
    @SerializedName("public_key") val publicKey: String = "",
    @SerializedName("sid") val sid: String = "",
    @SerializedName("ws_path") val wsPath: String = "",
    @SerializedName("servers") val servers: List<VpnServerApiModel> = emptyList(),
)

/** One server of a zone, with its share links for the Velvet and Wiski protocols. */
data class VpnServerApiModel(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("ip") val ip: String = "",
    @SerializedName("domain") val domain: String = "",
    @SerializedName("is_vless") val isVless: Boolean = false,
    @SerializedName("is_ws") val isWs: Boolean = false,
    @SerializedName("velvet") val velvet: String? = null,
    @SerializedName("wiski") val wiski: String? = null,
    @SerializedName("country") val country: String = "",
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("city") val city: String = "",
)
