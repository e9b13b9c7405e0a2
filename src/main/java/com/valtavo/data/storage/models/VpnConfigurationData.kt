/*
 * Pairs the API base URL with a modified string and optional WS path.
 */
package com.valtavo.data.storage.models

data class VpnConfigurationData(
    val apiUrl: VpnConfigurationUrlData,
    val modified: String,
    val wsPath: String?
)
