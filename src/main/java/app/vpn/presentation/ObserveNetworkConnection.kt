/*
 * Logs each connectivity change, and refreshes the VPN location only when the network is
 * connected.
 */
package app.vpn.presentation

fun ObserveNetworkConnection(connected: Boolean, viewModel: HomeViewModel) {
        viewModel.logger.log(viewModel.logTag, "observeNetworkConnection: connected=$connected", null)
        if (connected) {
            viewModel.updateVpnLocation()
        }
}
