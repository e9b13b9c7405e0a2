/*
 * onServerClicked launches this with the clicked item's id. The id is saved through the save use
 * case's repository. On success the value goes to VpnActionCallback index 1, which emits a
 * selection event; a failure is only logged.
 */
package app.server

import kotlinx.coroutines.CoroutineScope
import logging.Logger as LogcatLogger
import result.Failure
import result.Result as Outcome
import result.Success
import com.valtavo.data.models.ConnectionId as ZoneId

/**
 * Saves the chosen server and reports the outcome through [VpnActionCallback].
 *
 * @property serverToSelect Server to save as the selected one
 */
class SelectServerCoroutine(
    val viewModel: VpnServersViewModel,
    val serverToSelect: ZoneId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectServer = viewModel.saveSelectedVpnZoneUseCase
        val server = serverToSelect
        val result1: Outcome<*> = selectServer.repository.saveSelectedVpnZone(server)
        // Any non-zero index picks the selection branch, and that branch never reads the saved
        // value it receives.
        val onVpnActionComplete: (Any?) -> Any? = VpnActionCallback(viewModel, 1)
        when (result1) {
            is Success -> onVpnActionComplete.invoke(result1.value)
            is Failure -> {
                val error = result1.error
                (viewModel.logger as LogcatLogger).log(
                    viewModel.logTag,
                    "selectServer: failure=$error",
                    null,
                )
            }
        }
    }
}
