/*
 * Manages a single CAS interstitial ad. `loadAd` drops the listener of any previous holder, makes
 * a new holder, attaches a `SegmentApi` in mode 0 with the load continuation, and starts loading.
 * `showAd` swaps in a mode 1 `SegmentApi` with the show continuation. Neither method resumes on
 * success itself. Both verify methods read `interstitialAd` and `loadedAtMillis` against a
 * one-hour expiry, and `logRevenue` writes a revenue line for a given adapter.
 */
package app.cas

import app.ads.InterstitialAdPlugin
import app.ads.state.AdExpired
import app.ads.state.AdLoadForbidden
import app.ads.state.AdNotLoaded
import app.ads.state.AdShowFailed
import app.callbacks.AdSettingsCallback
import result.Failure
import result.Result
import result.Success
import app.logging.Logger
import app.logging.LogCategory
import app.logging.LogUtils
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.di.CoreModule

class CasInterstitialAdapter(
    val logger: Logger,
    val adUnitInfoProvider: CoreModule
) : InterstitialAdPlugin {

    var interstitialAd: com.velvovik.sdk.screen.a_2? = null
    var loadedAtMillis: Long = 0

    override suspend fun loadAd(context: Context): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val existing = interstitialAd
            // Clears the old request's listener so it no longer holds a `SegmentApi` bound to an
            // earlier continuation.
            if (existing != null) {
                ((existing.c as com.velvovik.internal.content.screen.a_2).c as com.velvovik.internal.content.screen.d_2).q = null
            }
            interstitialAd = null

            val holder = com.velvovik.sdk.screen.a_2(context, 1)
            val adSettings = holder.c as com.velvovik.internal.content.screen.a_2
            // The settings callback gets this adapter, so it can reach the adapter's logger and
            // state.
            adSettings.n_2 = AdSettingsCallback(this)
            val request = adSettings.c as com.velvovik.internal.content.screen.d_2

            // Mode 0 marks this listener as the load path, and it is the only holder of the load
            // continuation.
            request.q = SegmentApi(
                this,
                cont,
                0,
            )

            // The holder is stored before loading starts, so the verify methods see it even while
            // the load is still pending.
            interstitialAd = holder
            LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial loadAd: started")
            adSettings.D(0, context)
        }

    override fun verifyAdLoadable(): Result<Unit> =
        if (interstitialAd == null || (System.currentTimeMillis() - loadedAtMillis) > AD_EXPIRATION_MILLIS) {
            Success(Unit)
        } else {
            LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial verifyAdLoadable: loaded ad is not expired")
            Failure(AdLoadForbidden.INSTANCE)
        }

    override suspend fun showAd(reference: WeakReference<out Activity>): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val holder = interstitialAd
            // A missing holder and an ad whose `N()` is false are both reported as a show failure.
            val internal = holder?.c as com.velvovik.internal.content.screen.a_2?
            if (internal == null || !internal.N()) {
                LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial showAd: ad not loaded")
                cont.resume(Failure(AdShowFailed.INSTANCE))
                return@suspendCancellableCoroutine
            }

            // The activity is held weakly and may already be collected, which also resumes with a
            // failure.
            val activity = reference.get()
            if (activity == null) {
                LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial showAd: activity is null")
                cont.resume(Failure(AdShowFailed.INSTANCE))
            } else {
                (internal.c as com.velvovik.internal.content.screen.d_2).q = SegmentApi(
                    this,
                    cont,
                    1,
                )
                LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial showAd: showing")
                internal.O(activity, false)
            }
        }

    /**
     * A missing ad is checked before expiry. With an ad held, this check and `verifyAdLoadable`
     * give opposite answers, since each compares the same age against the same limit.
     */
    override fun verifyAdShowable(): Result<Unit> {
        val holder = interstitialAd
        return when {
            holder == null -> {
                LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial verifyAdShowAble: ad is not loaded")
                Failure(AdNotLoaded.INSTANCE)
            }
            (System.currentTimeMillis() - loadedAtMillis) > AD_EXPIRATION_MILLIS -> {
                LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas interstitial verifyAdShowAble: ad is expired")
                Failure(AdExpired.INSTANCE)
            }
            else -> Success(Unit)
        }
    }

    companion object {
        /**
         * One hour in milliseconds, and the age must strictly exceed it to count as expired.
         */
        private const val AD_EXPIRATION_MILLIS = 3600000L

        /**
         * `precision` is used as the message prefix. The revenue value `j` is divided by 1000 and
         * shown to six decimals, so `j` = 1500 prints "1.500000 USD".
         */
        fun logRevenue(
            owner: CasInterstitialAdapter,
            precision: String,
            session: com.velvovik.sdk.a_2
        ) {
            LogUtils.logTopicInfo(
                owner.logger,
                LogCategory.ADS,
                "$precision — source=${(session as com.velvovik.internal.content.c_2).f.c}, " +
                    "revenue=${"%.6f".format(session.j / 1000.0)} USD, precision=${session.i}"
            )
        }
    }
}
