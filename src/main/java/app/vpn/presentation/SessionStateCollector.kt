/*
 * Restores the saved server choice from stored VPN configuration, then follows session state until
 * collection ends. The load happens before collection starts, so the fragment holds the stored
 * server when the first session state is rendered. A failed or empty load leaves the selection
 * unchanged.
 */
package app.vpn.presentation

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import result.LoadResult
import viewmodel.VpnViewModel
import config.VpnConfig

/**
 * Applies the stored VPN configuration to the screen, then follows the VPN session state.
 */
class SessionStateCollector(
    val fragment: VpnFragment,
    val viewModel: VpnViewModel,
    val logger: Logger,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.vpnRepository.configSource.load()
        val config = (result as LoadResult).getOrNull() as VpnConfig?
        if (config != null) {
            fragment.serverSelection.update(ServerSelection(config.server))
        }
        // Collection suspends this block as long as the flow emits; index 0 makes each state get
        // logged, rendered and checked for a review.
        viewModel.sessionManager.sessionStateFlow.collect(EventCollector(0, logger, fragment))
    }
}
