/*
 * Network implementations answer each call with a Result. In NativeAdUnit the verify calls
 * delegate to canLoadAd and canShowAd, and a cleared activity reference makes showAd fail.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.plugins.api.AdPlugin
import java.lang.ref.WeakReference
import result.Result

/** An ad network's interstitial ad: checks, load and show, each answering Success or the refusal. */
interface InterstitialAdPlugin : AdPlugin {
    fun verifyAdLoadable(): Result<Unit>

    suspend fun loadAd(context: Context): Result<Unit>

    fun verifyAdShowable(): Result<Unit>

    suspend fun showAd(reference: WeakReference<out Activity>): Result<Unit>
}
