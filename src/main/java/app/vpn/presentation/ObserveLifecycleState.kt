/*
 * Collects the analytics state flow in viewModelScope only while the lifecycle is at least
 * RESUMED, and reapplies the VPN duration on each state. launchIn returns at once without waiting
 * for the collection.
 */
package app.vpn.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun observeLifecycleState(viewModel: HomeViewModel, lifecycle: Lifecycle) {
        viewModel.appServicesProvider.analytics.stateFlow.flowWithLifecycle(
            lifecycle = lifecycle,
            minActiveState = Lifecycle.State.RESUMED,
        ).onEach { state ->
            viewModel.applyVpnDuration()
        }.launchIn(viewModel.viewModelScope)
}
