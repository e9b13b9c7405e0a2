/*
 * Keeps at most one app open ad from the Google Mobile Ads SDK and answers the AdManager load and
 * show checks for it. loadAd and showAd suspend until AppOpenLoadCallback or FullScreenAdCallback
 * resumes them, and those callbacks write appOpenAd and timestamp back into this object. A
 * dismissed or failed show clears the ad, so the next cycle can load again.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.ads.manager.AdManager
import app.ads.state.AdExpired
import app.ads.state.AdLoadFailed
import app.ads.state.AdLoadForbidden
import app.ads.state.AdNotLoaded
import app.ads.state.AdShowFailed
import app.di.CoreModule
import app.logging.LogCategory
import app.logging.Logger
import app.logging.LogUtils.logTopicInfo
import result.Failure
import result.Result
import result.Success
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AppOpenAdManager(
    val logger: Logger,
    private val adUnitInfoProvider: CoreModule
) : AdManager {

    /**
     * Set by AppOpenLoadCallback on a successful load and cleared by FullScreenAdCallback after
     * dismissal or a failed show.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * Load time in epoch milliseconds; the initial 0 makes isAdExpired report true until a first
     * load.
     */
    var timestamp: Long = 0

    /**
     * Forbids a load only while a fresh ad is held; an expired held ad may be replaced.
     */
    override fun canLoadAd(): Result<Unit> {
        val isAdExpired = isAdExpired()
        if (appOpenAd != null && !isAdExpired) {
            logTopicInfo(logger, LogCategory.ADS, "adMob appOpen canLoadAd: loaded ad is not expired")
            return Failure(AdLoadForbidden.INSTANCE)
        }
        return Success(Unit)
    }

    override suspend fun loadAd(context: Context): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val request = AdRequest.Builder().build()
            // The coroutine stays suspended until AppOpenLoadCallback resumes it with the load
            // outcome.
            AppOpenAd.load(
                context,
                adUnitInfoProvider.getAppOpenId(),
                request,
                AppOpenLoadCallback(
                    manager = this,
                    continuation = continuation
                )
            )
        }
    }

    override fun canShowAd(): Result<Unit> {
        val isAdExpired = isAdExpired()
        if (appOpenAd == null) {
            logTopicInfo(logger, LogCategory.ADS, "adMob appOpen canShowAd: ad is not loaded")
            return Failure(AdNotLoaded.INSTANCE)
        } else if (isAdExpired) {
            logTopicInfo(logger, LogCategory.ADS, "adMob appOpen canShowAd: loaded ad is expired")
            return Failure(AdExpired.INSTANCE)
        }
        return Success(Unit)
    }

    override suspend fun showAd(activityRef: WeakReference<out Activity>): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val ad = appOpenAd
            if (ad != null) {
                // The callback is attached before show, so a dismissal or a show failure resumes
                // this coroutine through the type 0 branches.
                ad.fullScreenContentCallback = FullScreenAdCallback(
                    target = this,
                    callback = continuation,
                    type = 0
                )
                logTopicInfo(logger, LogCategory.ADS, "adMob appOpen showAd: showing")
                val activity = activityRef.get()
                if (activity != null) {
                    ad.show(activity)
                } else {
                    logTopicInfo(logger, LogCategory.ADS, "adMob appOpen showAd: activity reference is null")
                    // The ad stays in appOpenAd here, so a later showAd can still use it.
                    continuation.resume(Failure(AdShowFailed.INSTANCE))
                }
            } else {
                logTopicInfo(logger, LogCategory.ADS, "adMob appOpen showAd: ad can not be shown")
                continuation.resume(Failure(AdShowFailed.INSTANCE))
            }
        }
    }

    /**
     * Check if the ad has expired based on the timestamp.
     */
    private fun isAdExpired(): Boolean {
        // 4 * 60 * 60 * 1000 = 14,400,000 ms, so an ad loaded more than four hours ago counts as
        // expired.
        val is_expired = (System.currentTimeMillis() - timestamp > 4 * 60 * 60 * 1000L)
        return is_expired
    }

}
