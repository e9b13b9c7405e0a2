package app.server

import androidx.lifecycle.L_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logcat.LogcatLogger
import subscription.SubscriptionState
import uistate.Loading

/**
 * Logs each subscription state and reloads the server list when premium access changes.
 */
class ObserveSubscriptionCoroutine(
    val viewModel: VpnServersViewModel,
) : suspend (SubscriptionState) -> Unit {
    override suspend fun invoke(subscriptionStatus: SubscriptionState) {
        val logTag = viewModel.logTag
        (viewModel.logger as LogcatLogger).log(logTag, "observeSubscriptionStatus: state=$subscriptionStatus", null)
        val services = viewModel.appServicesProvider
        // Compares against the flag stored at the last change, so states that leave premium access
        // unchanged only log.
        if (viewModel.hasAccessToPremiumServers != services.premiumAccess.hasAccess()) {
            (viewModel.logger as LogcatLogger).log(
                logTag,
                "refreshState: hasAccessToPremiumServers changed - ${services.premiumAccess.hasAccess()}",
                null,
            )
            viewModel.hasAccessToPremiumServers = services.premiumAccess.hasAccess()
            (viewModel.serversState.mutableState as L_2).j(Loading)
            // Any earlier fetch still running is cancelled before the replacement starts.
            viewModel.fetchJob?.cancel(null)
            viewModel.fetchJob = viewModel.viewModelScope.launch(block = FetchVpnServersCoroutine(viewModel))
        }
    }
}
