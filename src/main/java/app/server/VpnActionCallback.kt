/*
 * Acts as the success continuation of both server coroutines: FetchVpnServersCoroutine builds it
 * with index 0 and SelectServerCoroutine with index 1. The fetch branch stores the zones and the
 * selection in the view model and rebuilds the visible list. The selection branch only emits an
 * event chosen by the current connection state.
 */
package app.server

import logging.Logger as LogcatLogger
import app.session.PreConnectionState as ConnectionState
import zone.ServerEntry as VpnZone

/**
 * Handles a successful server fetch (index 0) or a successful server selection (any other index).
 */
class VpnActionCallback(
    val viewModel: VpnServersViewModel,
    val index: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? =
        when (index) {
            0 -> {
                val pair = result as Pair<*, *>
                val servers = pair.first as List<VpnZone>
                val locationResult = pair.second as VpnZone

                (viewModel.logger as LogcatLogger).log(viewModel.logTag, "fetchVpnServers: success", null)
                // Both fields must be set before refreshFilteredServers, which reads them to build
                // and flag the items.
                viewModel.servers = servers
                viewModel.selectedServer = locationResult.id
                viewModel.refreshFilteredServers()
                Unit
            }
            else -> {
                (viewModel.logger as LogcatLogger).log(viewModel.logTag, "selectServer: success", null)
                val state = viewModel.appServicesProvider.analytics.state
                // Only CONNECTED, PRE_CONNECTING and CONNECTING count as connected; every other
                // state sends SelectedWhileDisconnected.
                if (state != ConnectionState.CONNECTED &&
                    state != ConnectionState.PRE_CONNECTING &&
                    state != ConnectionState.CONNECTING
                ) {
                    viewModel.sendEvent(SelectedWhileDisconnected)
                } else {
                    viewModel.sendEvent(SelectedWhileConnected)
                }

                Unit
            }
        }
}
