package com.valtavo.data.storage.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a stored record missing any key still loads; the annotation holds
 * the serialized key name.
 */
data class TorreRiaData(
    @SerializedName("velvet")
    val velvet: String?,
    @SerializedName("wiski")
    val wiski: String?,
    @SerializedName("createdAtMillis")
    val createdAtMillis: Long?
) {
    /** The Velvet (VLESS) and Wiski (WS) share links under the names the repository reads. */
    val accessToken: String? get() = velvet
    val refreshToken: String? get() = wiski

    fun withCreatedAtMillis(createdAtMillis: Long) = copy(createdAtMillis = createdAtMillis)
}
