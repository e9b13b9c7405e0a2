/*
 * VpnServersViewModel collects every SubscriptionStatus emission with this class. The status value
 * itself is only logged. The reload decision compares billing.isBillingRequired() with the view
 * model's cached hasAccessToPremiumServers.
 */
package app.server

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger as LogcatLogger
import subscription.SubscriptionStatus as SubscriptionState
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
        // Premium access is the negation of isBillingRequired(). Example: cached true and billing
        // now required gives true != false, so the list reloads. An unchanged value does nothing.
        if (viewModel.hasAccessToPremiumServers != !services.billing.isBillingRequired()) {
            (viewModel.logger as LogcatLogger).log(
                logTag,
                "refreshState: hasAccessToPremiumServers changed - ${!services.billing.isBillingRequired()}",
                null,
            )
            viewModel.hasAccessToPremiumServers = !services.billing.isBillingRequired()
            // The state drops to Loading first, so the card shows its indicator while the running
            // fetch is cancelled and replaced.
            viewModel.serversState.mutableState.j(Loading)
            viewModel.fetchJob?.cancel(null)
            viewModel.fetchJob = viewModel.viewModelScope.launch(block = FetchVpnServersCoroutine(viewModel))
        }
    }
}
