package app.ads3

import ads.support.utils.CloseableUtils
import android.content.Context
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
    private val stateHolder: StateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked before each 30 s wait, so turning it off mid-wait still allows one
        // more refresh.
        while (remoteConfig.isBannerRefreshEnabled()) {
            // Cancelling the calling coroutine ends the loop here.
            delay(30000L)
            CloseableUtils.updateBannerLayout(
                settingsHolder = settingsHolder,
                remoteConfig = remoteConfig,
                context = context,
                adBannerState = adBannerState,
                stateHolder = stateHolder,
            )
        }
    }
}
