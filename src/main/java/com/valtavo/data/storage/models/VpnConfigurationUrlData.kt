/*
 * Wraps the single base URL string used inside VpnConfigurationData.
 */
package com.valtavo.data.storage.models

data class VpnConfigurationUrlData(
    val baseUrl: String
)
