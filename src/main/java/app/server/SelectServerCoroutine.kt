package app.server

import errors.AppError
import kotlinx.coroutines.CoroutineScope
import logcat.LogcatLogger
import outcome.Failure
import outcome.Outcome
import outcome.Success
import zones.ZoneId

/**
 * Saves the chosen server and reports the outcome through [VpnActionCallback].
 *
 * @property serverToSelect Server to save as the selected one
 */
class SelectServerCoroutine(
    val viewModel: VpnServersViewModel,
    val serverToSelect: ZoneId,
) : suspend (CoroutineScope) -> Unit {
    /**
     * On success only an event is sent; viewModel.selectedServer and the list are not changed
     * here. On failure the error is only logged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val selectServer = viewModel.saveSelectedVpnZoneUseCase
        val server = serverToSelect
        val result1: Outcome = selectServer.repository.saveSelectedZone(server)
        val onVpnActionComplete: (Any?) -> Any? = VpnActionCallback(viewModel, 1)
        when (result1) {
            is Success -> onVpnActionComplete.invoke(result1.value)
            is Failure -> {
                val error = result1.error as AppError
                (viewModel.logger as LogcatLogger).log(
                    viewModel.logTag,
                    "selectServer: failure=$error",
                    null,
                )
            }
        }
    }
}
