package apicalls

import http.ApiCallResult
import network.ConnectionApi

/** The encrypted zones config for the request data (the user's segment), from the given path. */
suspend fun ConnectionApi.getZonesEncrypted(path: String = "get_zones_encrypted_a", data: String): ApiCallResult =
    getZonesEncrypted(path, data)
