/*
 * Publishes a banner into shared state. When its duration is positive, it reports the banner
 * dismissed after that many milliseconds. A null banner clears the state after 200 ms.
 */
package app.banner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BannerEffect(banner: Banner?, bannerState: MutableState<Banner?>) {
    if (banner != null) {
        bannerState.value = banner

        val shouldDismissAutomatically = banner.duration > 0L
        if (shouldDismissAutomatically) {
            val bannerDuration = banner.duration
            delay(bannerDuration)
            banner.onVisibilityChanged.invoke(true)
        }
    } else {
        delay(200L)
        bannerState.value = null
    }
}
