package app.server

import errors.AppError
import kotlinx.coroutines.CoroutineScope
import logcat.LogcatLogger
import outcome.Failure
import outcome.Outcome
import outcome.Success
import timing.TimedCall

/**
 * Fetches zones and the selected zone, then passes them to VpnActionCallback index 0.
 */
class FetchVpnServersCoroutine(
    val viewModel: VpnServersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: Outcome = TimedCall.run(500L, FetchVpnServersContinuation(viewModel))
        val onVpnActionComplete: (Any?) -> Any? = VpnActionCallback(viewModel, 0)
        when (result) {
            is Success -> onVpnActionComplete.invoke(result.value)
            is Failure -> {
                // On failure the error is only logged. serversState keeps its previous value, for
                // example Loading.
                val error = result.error as AppError
                (viewModel.logger as LogcatLogger).log(
                    viewModel.logTag,
                    "fetchVpnServers: failure=$error",
                    null,
                )
            }
        }
    }
}
