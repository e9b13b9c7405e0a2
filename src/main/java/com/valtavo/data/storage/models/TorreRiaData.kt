package com.valtavo.data.storage.models

import B8.b_2

/**
 * Every field is nullable, so a stored record missing any key still loads; the annotation holds
 * the serialized key name.
 */
data class TorreRiaData(
    @b_2("velvet")
    val velvet: String?,
    @b_2("wiski")
    val wiski: String?,
    @b_2("createdAtMillis")
    val createdAtMillis: Long?
) {
    /** The Velvet (VLESS) and Wiski (WS) share links under the names the repository reads. */
    val accessToken: String? get() = velvet
    val refreshToken: String? get() = wiski

    fun withCreatedAtMillis(createdAtMillis: Long) = copy(createdAtMillis = createdAtMillis)
}
