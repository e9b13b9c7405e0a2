/*
 * A suspending block that, once launched in any scope, shows the view model's interstitial over
 * the held activity and ends when showAd returns.
 */
package app.vpn.presentation

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** "Watch an ad" from the premium proposal (DispatchFunction kind 2): the interstitial is shown over the activity. */
class ActivityResultCoroutine(
    private val viewModel: VpnHomeViewModel,
    private val activity: FragmentActivity,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The activity stays referenced until this call returns.
        viewModel.interstitialAdService.showAd(activity, canWaitLoading = true, canReloadExpired = true, canWaitOnTimeout = true)
    }
}
