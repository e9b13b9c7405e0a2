package app.vpn.presentation

import app.vpn.error.ConfigFetchError
import result.Result

suspend fun HomeViewModel.fetchVpnLocation() {
    this.lastUsedVpnZoneServerUseCase.selectServers().let { result ->
        when (result) {
            is Result.Success -> loadSelectedLocations(result.value)
            is Result.Failure -> {
                // Failure errors must be ConfigFetchError or the cast throws; on failure nothing
                // is loaded.
                val errorTyped = result.error as ConfigFetchError
                logger.log(logTag, "fetchVpnLocation: failure=$errorTyped", null)
            }
        }
    }
}
