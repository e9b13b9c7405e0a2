package app.server

import outcome.Failure
import outcome.Outcome
import outcome.Success

/**
 * Loads the zone list and the selected zone; the first failure is returned as is,
 * otherwise both values are returned together.
 */
class FetchVpnServersContinuation(
    val viewModel: VpnServersViewModel,
) : suspend () -> Outcome {
    /**
     * Both calls run before either result is checked. A zone-list failure is returned ahead of a
     * selected-zone failure.
     */
    override suspend fun invoke(): Outcome {
        val zonesResult: Outcome = viewModel.getLocalFilteredVpnZonesUseCase.execute()
        val selectedResult: Outcome = viewModel.getSelectedVpnZoneUseCase.repository.selectedZone()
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
