/*
 * Handles one VPN session state: logs it, then launches work in the view model's scope, so invoke
 * returns without waiting for that work. Only DISCONNECTED loads an interstitial with the
 * activity; every other state is only logged.
 */
package app.home.update

import androidx.lifecycle.viewModelScope
import com.valtavo.presentation.features.home.HomeActivity
import kotlinx.coroutines.launch
import session.VpnSessionState

class VpnSessionObserver(
    private val viewModel: HomeViewModel,
    private val activity: HomeActivity
) : suspend (VpnSessionState) -> Unit {
    override suspend fun invoke(p1: VpnSessionState) {
        viewModel.logger.log(viewModel.logTag, "observeVpnSessionState: sessionState=$p1")
        viewModel.viewModelScope.launch {
            viewModel.logger.log(viewModel.logTag, "handleVpnSessionState: sessionState=$p1")
            if (p1 == VpnSessionState.DISCONNECTED) {
                viewModel.interstitialAdService.loadAd(activity, false)
            }
        }
    }

}
