/*
 * The app-open contract, implemented by BannerAdSource and NativeAdUnit. The can-checks answer at
 * once, while load and show suspend until the SDK answers.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import app.plugins.api.AdPlugin
import java.lang.ref.WeakReference
import result.Result

/** An ad network's app-open ad: checks, load and show, each answering Success or the refusal. */
interface AdManager : AdPlugin {
    fun canLoadAd(): Result<Unit>

    suspend fun loadAd(context: Context): Result<Unit>

    fun canShowAd(): Result<Unit>

    suspend fun showAd(activityRef: WeakReference<out Activity>): Result<Unit>
}
