/*
 * Rewarded variant of the base ad. It loads either through the base token path or by preloading an
 * AppLovinIncentivizedInterstitial for the zone, then shows it with this object as the reward,
 * playback, display and click listener. rewardGranted is reset on each show, set by
 * videoPlaybackEnded from fullyWatched, and read in adHidden, which reports onAdRewarded before
 * the base class reports the close. The reward-verification callbacks are left empty.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.api.MediationAdListener
import errors.AdError as MediationError

internal class AppLovinRewardedAd : AppLovinBaseAd(),
    AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    /**
     * Set by a zone-based load, or by the first show after a token-based load.
     */
    var incentivizedAd: AppLovinIncentivizedInterstitial? = null
    var rewardGranted = false

    /**
     * Token requests reuse the base ad-service load. preload(this) makes the base adReceived and
     * failedToReceiveAd answer the zone request as well.
     */
    override fun load(request: AdRequest) {
        if (request.adToken != null) {
            super.load(request)
            return
        }

        nativeRequest = request
        unitId = request.zoneId
        incentivizedAd = AppLovinIncentivizedInterstitial(request.zoneId).also {
            it.preload(this)
        }
    }

    override fun showScreen(listener: MediationAdListener) {
        val ad = loadedAd
        if (ad == null) {
            listener.onAdFailed(this, MediationError.NOT_READY)
            return
        }

        rewardGranted = false
        val incentivized = incentivizedAd
        if (incentivized != null) {
            // An instance created by load is shown with a null ad argument. After a token load, a
            // new instance is built for unitId and shown with loadedAd.
            incentivized.show(null as AppLovinAd?, this, this, this, this)
        } else {
            incentivizedAd = AppLovinIncentivizedInterstitial(unitId).also {
                it.show(ad, this, this, this, this)
            }
        }
    }

    override fun videoPlaybackBegan(ad: AppLovinAd) {
    }

    override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {
        // A partial watch leaves this false, so adHidden reports no reward.
        rewardGranted = fullyWatched
    }

    override fun userOverQuota(ad: AppLovinAd, response: Map<String, String>?) {
    }

    override fun userRewardRejected(ad: AppLovinAd, response: Map<String, String>?) {
    }

    override fun validationRequestFailed(ad: AppLovinAd, errorCode: Int) {
    }

    override fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>?) {
    }

    /**
     * The reward must be reported before super.adHidden sends onAdClosed, so the listener sees the
     * reward first.
     */
    override fun adHidden(ad: AppLovinAd) {
        if (rewardGranted) {
            listener?.onAdRewarded(this)
        }
        super.adHidden(ad)
    }

    override fun destroy() {
        super.destroy()
        incentivizedAd = null
    }
}
