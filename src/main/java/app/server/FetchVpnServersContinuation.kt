package app.server

import result.Failure
import result.Result
import result.Success

/**
 * Loads the zone list and the selected zone; the first failure is returned as is,
 * otherwise both values are returned together.
 */
class FetchVpnServersContinuation(
    val viewModel: VpnServersViewModel,
) : suspend () -> Result<*> {
    /**
     * Both calls run before either result is checked. A zone-list failure is returned ahead of a
     * selected-zone failure.
     */
    override suspend fun invoke(): Result<*> {
        val zonesResult = viewModel.getLocalFilteredVpnZonesUseCase.loadServers()
        val selectedResult = viewModel.getSelectedVpnZoneUseCase.repository.getSelectedVpnZone()
        val zones =
            when (zonesResult) {
                is Failure -> return zonesResult
                is Success -> zonesResult.value
            }
        val selected =
            when (selectedResult) {
                is Failure -> return selectedResult
                is Success -> selectedResult.value
            }
        return Success(Pair(zones, selected))
    }
}
