/*
 * Calls the encrypted zones endpoint, building the route from sourceIp plus a fixed path when
 * sourceIp is set, else using the API's default route.
 */
package com.valtavo.data.repositories

import apicalls.getZonesEncrypted
import http.ApiCallResult
import network.ConnectionApi

internal suspend fun fetchZones(
    sourceIp: String?,
    api: ConnectionApi,
    encodedData: String,
): ApiCallResult {
    return if (sourceIp != null) {
        api.getZonesEncrypted("${sourceIp}get_zones_encrypted_a", data = encodedData)
    } else {
        api.getZonesEncrypted(data = encodedData)
    }
}
