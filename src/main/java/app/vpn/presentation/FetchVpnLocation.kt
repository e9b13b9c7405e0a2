/*
 * Reads the last-used VPN zone servers and hands them to loadSelectedLocations on success. On
 * failure it only logs the error.
 */
package app.vpn.presentation

import result.Result

suspend fun HomeViewModel.fetchVpnLocation() {
    this.getLastUsedVpnZoneServerUseCase.selectServers().let { result ->
        when (result) {
            is Result.Success -> loadSelectedLocations(result.value)
            is Result.Failure -> {
                // On failure nothing is loaded.
                val errorTyped = result.error
                logger.log(logTag, "fetchVpnLocation: failure=$errorTyped", null)
            }
        }
    }
}
