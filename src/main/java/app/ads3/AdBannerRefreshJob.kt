/*
 * Reloads a banner ad every 30 seconds while the remote config stays ready; the job is a suspend
 * function value to launch in a coroutine, and each pass hands its fields to loadBannerIfSized.
 */
package app.ads3

import ads.renderer.AdRenderer as RemoteConfig
import ads.support.utils.loadBannerIfSized
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density as SettingsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Background job to refresh the banner ad every 30 seconds while refreshing is enabled
 */
class AdBannerRefreshJob(
    private val remoteConfig: RemoteConfig,
    private val settingsHolder: SettingsHolder,
    private val context: Context,
    private val adBannerState: AdBannerState,
    private val stateHolder: MutableState<FrameLayout?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (remoteConfig.isReady()) {
            // The wait comes first, so nothing loads at start, and readiness is rechecked only
            // after each load.
            delay(30000L)
            loadBannerIfSized(settingsHolder, remoteConfig, context, adBannerState, stateHolder)
        }
    }
}
