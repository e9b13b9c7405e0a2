/*
 * Routes Google Mobile Ads full-screen, paid-event and reward callbacks to one of several
 * receivers chosen by type. For types 0 and 1, the owners are AppOpenAdManager and
 * AdMobInterstitial. On dismissal or a failed show, the held ad is cleared on that manager and its
 * suspended showAd continuation is resumed. Type 2 forwards events to the listener of the
 * mediation target. Other types report open and close to a MediationInterstitialListener, with the
 * adapter as target. target and callback are untyped, so each branch casts them to what its type
 * requires.
 */
package app.ads2

import app.plugins.api.AdPlugin as BaseAdManager
import app.ads.state.AdShowFailed
import app.logging.LogCategory
import errors.AdError as AdError2
import app.logging.LogUtils.logTopicInfo
import result.Failure
import result.Result
import result.Success
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Full-screen content callback shared by several ad sources. [type] selects the source:
 * 0 app open ad, 1 interstitial ad, 2 mediation ad, anything else a mediation interstitial adapter.
 */
class FullScreenAdCallback(
    private val type: Int,
    private val target: Any,
    private val callback: Any
) : FullScreenContentCallback(), OnPaidEventListener, OnUserEarnedRewardListener {

    /**
     * Typed entry used by the coroutine-based managers: target is the manager and callback is the
     * continuation of the waiting showAd.
     */
    constructor(
        target: BaseAdManager,
        callback: CancellableContinuation<Result<Unit>>,
        type: Int
    ) : this(
        type,
        target,
        callback
    )

    override fun onAdClicked() {
        // Only type 2 forwards clicks; every other type falls through to the default SDK callback.
        when (type) {
            2 -> {
                val target = target as com.velvovik.mediation.core.b_2
                target.listener?.f(target)
            }

            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                val manager = target as AppOpenAdManager
                logTopicInfo(
                    manager.logger,
                    LogCategory.ADS,
                    "adMob appOpen showAd: dismissed",
                )
                // Clearing the ad makes canShowAd report AdNotLoaded and lets canLoadAd allow a
                // new load.
                manager.appOpenAd = null
                val continuation = callback as CancellableContinuation<Result<Unit>>
                // isActive guards against resuming a continuation the caller has already
                // cancelled.
                if (continuation.isActive) {
                    continuation.resume(Success(Unit))
                }
            }

            1 -> {
                val manager = target as AdMobInterstitial
                logTopicInfo(
                    manager.logger,
                    LogCategory.ADS,
                    "adMob interstitial showAd: dismissed",
                )
                manager.interstitialAd = null
                val continuation = callback as CancellableContinuation<Result<Unit>>
                if (continuation.isActive) {
                    continuation.resume(Success(Unit))
                }
            }

            2 -> {
                val target = target as com.velvovik.mediation.core.b_2
                target.listener?.r(target)
            }

            else -> {
                // The casts smart-cast callback and target so the adapter can be reported as
                // closed.
                callback as MediationInterstitialListener
                target as AbstractAdViewAdapter
                callback.onAdClosed(target)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(
        p0: AdError
    ) {
        when (type) {
            0 -> {
                val manager = target as AppOpenAdManager
                logTopicInfo(
                    manager.logger,
                    LogCategory.ADS,
                    "adMob appOpen showAd: failed - code=${p0.code}, message=${p0.message}",
                )
                // As after dismissal, the failed ad is dropped so the next cycle loads a fresh
                // one.
                manager.appOpenAd = null
                val continuation = callback as CancellableContinuation<Result<Unit>>
                if (continuation.isActive) {
                    continuation.resume(Failure(AdShowFailed.INSTANCE))
                }
            }

            1 -> {
                val manager = target as AdMobInterstitial
                logTopicInfo(
                    manager.logger,
                    LogCategory.ADS,
                    "adMob interstitial showAd: failed - code=${p0.code}, message=${p0.message}",
                )
                manager.interstitialAd = null
                val continuation = callback as CancellableContinuation<Result<Unit>>
                if (continuation.isActive) {
                    continuation.resume(Failure(AdShowFailed.INSTANCE))
                }
            }

            2 -> {
                // Errors from the mediation SDK keep their code; AdMob show errors are mapped
                val error = if (p0.domain == "com.velvovik") {
                    AdError2(p0.code, p0.message)
                } else {
                    // For example, code 3 from another domain becomes AdError2(13, null), code 1
                    // or 2 becomes NOT_READY, and any other code keeps its message under code 0.
                    when (p0.code) {
                        1, 2 -> AdError2.NOT_READY
                        3 -> AdError2(13, null)
                        else -> AdError2(0, p0.message)
                    }
                }
                val target = target as com.velvovik.mediation.core.b_2
                target.listener?.s(target, error)
            }

            else -> super.onAdFailedToShowFullScreenContent(p0)
        }
    }

    override fun onAdImpression() {
        when (type) {
            2 -> {
                // Type 2 impressions are handed to d_2.c with the mediation target and the wrapper
                // passed as callback; other types use the default.
                com.velvovik.adapters.google.d_2.c(
                    target as com.velvovik.mediation.core.b_2,
                    callback as com.velvovik.adapters.google.wrapper.d_2
                )
            }

            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (type) {
            0 -> {
                // Types 0 and 1 only log here; their continuation keeps waiting for dismissal or
                // failure.
                logTopicInfo((target as AppOpenAdManager).logger, LogCategory.ADS, "adMob appOpen showAd: shown")
            }

            1 -> {
                logTopicInfo((target as AdMobInterstitial).logger, LogCategory.ADS, "adMob interstitial showAd: shown")
            }

            2 -> {
                val target = target as com.velvovik.mediation.core.b_2
                target.listener?.a(target)
            }

            else -> {
                callback as MediationInterstitialListener
                target as AbstractAdViewAdapter
                callback.onAdOpened(target)
            }
        }
    }

    /**
     * Paid events do not branch on type: target must be the mediation target and callback the
     * wrapper, as in the type 2 impression path.
     */
    override fun onPaidEvent(p0: AdValue) {
        com.velvovik.adapters.google.d_2.d(
            target as com.velvovik.mediation.core.b_2,
            p0,
            callback as com.velvovik.adapters.google.wrapper.d_2
        )
    }

    /**
     * Rewards likewise do not branch on type and expect the mediation target.
     */
    override fun onUserEarnedReward(p0: RewardItem) {
        val target = target as com.velvovik.mediation.core.b_2
        target.listener?.p(target)
    }

}
