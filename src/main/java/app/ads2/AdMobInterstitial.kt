/*
 * Loads, caches and shows one AdMob interstitial ad, turning the SDK's callback API into suspend
 * functions that resume with a Result. Every method shares two fields: the held ad and its load
 * time. loadAd fills them from InterstitialAd.load. verifyAdShowable and verifyAdLoadable read
 * them against a one-hour window. showAd uses the ad up, clearing the field once the SDK reports
 * it shown, dismissed or failed. While an ad is held the two verify methods are exact opposites,
 * so a caller can gate loadAd and showAd on them.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.ads.InterstitialAdPlugin
import app.ads.state.AdExpired
import app.ads.state.AdLoadForbidden
import app.ads.state.AdNotLoaded
import app.ads.state.AdShowFailed
import app.di.CoreModule
import app.logging.LogCategory
import app.logging.LogUtils
import app.logging.Logger
import result.Result
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// ── AdMobInterstitial ────────────────────────────────────────────────
//
// Full-screen ad that takes over the screen and **must** be dismissed
// before the user can return to the app.  A loaded ad is kept for one hour.

class AdMobInterstitial(
    internal val logger: Logger,
    private val adUnitInfoProvider: CoreModule
) : InterstitialAdPlugin {

    /**
     * Null until a load succeeds. It becomes null again after a failed load, and as soon as a
     * shown ad is shown, dismissed or fails to show.
     */
    internal var interstitialAd: InterstitialAd? = null
    /**
     * Wall-clock time of the last successful load. It means nothing while interstitialAd is null
     * and is never reset when the ad is cleared.
     */
    internal var loadedAtMillis: Long = 0L

    /**
     * A loaded interstitial is showable as long as it hasn't expired
     * (1 hour).
     */
    override fun verifyAdShowable(): Result<Unit> = when {
        interstitialAd == null -> {
            LogUtils.log(logger, LogCategory.ADS, "adMob interstitial verifyAdShowable: ad is not loaded")
            Result.Failure(AdNotLoaded.INSTANCE)
        }
        // The comparison is strictly greater. An ad loaded at t is still showable at t + 3,600,000
        // ms and expired from t + 3,600,001 ms.
        System.currentTimeMillis() - loadedAtMillis > AD_CACHE_DURATION_MS -> {
            LogUtils.log(logger, LogCategory.ADS, "adMob interstitial verifyAdShowable: loaded ad is expired")
            Result.Failure(AdExpired.INSTANCE)
        }
        else -> Result.Success(Unit)
    }

    // ── loadAd ───────────────────────────────────────────────────────

    override suspend fun loadAd(
        context: Context,
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->

        val request = AdRequest.Builder().build()
        // No cancellation handler is registered, so cancelling the caller does not stop the load,
        // and a late onAdLoaded still stores the ad in the field.
        InterstitialAd.load(
            context,
            adUnitInfoProvider.getAdMobInterstitialId(),
            request,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Stamped here so the one-hour window counts from when the ad became
                    // available, not from when it was requested.
                    loadedAtMillis = System.currentTimeMillis()
                    LogUtils.log(logger, LogCategory.ADS, "adMob interstitial loadAd: load succeeded")
                    continuation.resume(Result.Success(Unit))
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Drops any ad loaded earlier. After a failed reload, verifyAdShowable reports
                    // AdNotLoaded and verifyAdLoadable allows a new load.
                    interstitialAd = null
                    logger.log(
                        LogCategory.ADS,
                        "adMob interstitial loadAd: load failed - code=${error.code}, domain=${error.domain}, message=${error.message}",
                        error.toException(),
                    )
                    continuation.resume(Result.Failure(mapLoadError(error)))
                }
            }
        )
    }

    override fun verifyAdLoadable(): Result<Unit> = when {
        // Loading is refused only while a held ad is inside its window, the same <= boundary that
        // verifyAdShowable's > rejects. So in every state exactly one of the two checks fails: no
        // ad fails showable, fresh ad fails loadable, expired ad fails showable.
        interstitialAd != null && System.currentTimeMillis() - loadedAtMillis <= AD_CACHE_DURATION_MS -> {
            LogUtils.log(logger, LogCategory.ADS, "adMob interstitial verifyAdLoadable: loaded ad is not expired")
            Result.Failure(AdLoadForbidden.INSTANCE)
        }
        else -> Result.Success(Unit)
    }

    // ── showAd ───────────────────────────────────────────────────────

    override suspend fun showAd(
        activityReference: WeakReference<out Activity>,
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val ad = interstitialAd
        // The ad is read once into a local, so the show call keeps working on it even after a
        // callback clears the field.
        if (ad != null) {
            // The callback is attached before show, and the coroutine stays suspended until the
            // user dismisses the ad or showing fails, not merely until it appears.
            ad.fullScreenContentCallback =
                object : FullScreenContentCallback() {

                    override fun onAdShowedFullScreenContent() {
                        // Clearing on show, not only on dismiss, keeps a displayed ad from being
                        // shown twice. It also lets verifyAdLoadable allow a new load while this
                        // one is still on screen.
                        interstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        interstitialAd = null
                        logger.log(
                            LogCategory.ADS,
                            "adMob interstitial showAd: failed to show",
                            error.toException(),
                        )
                        continuation.resume(Result.Failure(AdShowFailed.INSTANCE))
                    }
                }

            LogUtils.log(logger, LogCategory.ADS, "adMob interstitial showAd: showing")

            // The activity may have been collected since the reference was made. In that case
            // nothing is shown, and the ad stays in the field because no callback cleared it.
            val activity = activityReference.get()
            if (activity != null)
                ad.show(activity)
            else {
                LogUtils.log(logger, LogCategory.ADS, "adMob interstitial showAd: activity reference is null")
                continuation.resume(Result.Failure(AdShowFailed.INSTANCE))
            }
        }
        else {
            LogUtils.log(logger, LogCategory.ADS, "adMob interstitial showAd: ad can not be shown")
            continuation.resume(Result.Failure(AdShowFailed.INSTANCE))
        }
    }

    companion object {
        /**
         * One hour in milliseconds: 60 × 60 × 1000.
         */
        private const val AD_CACHE_DURATION_MS = 3_600_000L
    }
}
