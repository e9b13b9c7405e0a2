/*
 * Runs FetchVpnServersContinuation through AdTimeoutHelper.default.runWithMinDuration with 500L. A
 * success goes to VpnActionCallback index 0 and a failure is only logged. The view model and
 * ObserveSubscriptionCoroutine launch it and keep its Job in fetchJob.
 */
package app.server

import kotlinx.coroutines.CoroutineScope
import logging.Logger as LogcatLogger
import result.Failure
import result.Result as Outcome
import result.Success
import app.prefs.AdTimeoutHelper

class FetchVpnServersCoroutine(
    val viewModel: VpnServersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: Outcome<*> = AdTimeoutHelper.default.runWithMinDuration(500L, FetchVpnServersContinuation(viewModel))
        val onVpnActionComplete: (Any?) -> Any? = VpnActionCallback(viewModel, 0)
        // Success.value here is the Pair of zones and selected zone built by
        // FetchVpnServersContinuation, which index 0 unpacks.
        when (result) {
            is Success -> onVpnActionComplete.invoke(result.value)
            is Failure -> {
                val error = result.error
                (viewModel.logger as LogcatLogger).log(
                    viewModel.logTag,
                    "fetchVpnServers: failure=$error",
                    null,
                )
            }
        }
    }
}
