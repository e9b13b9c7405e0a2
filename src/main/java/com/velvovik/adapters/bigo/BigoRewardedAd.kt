/*
 * Wraps a loaded Bigo RewardVideoAd for fullscreen display. showScreen refuses an expired ad with
 * NOT_READY. Otherwise it registers this object for interaction events and shows the ad on the
 * activity taken from the listener's context service. Each SDK event maps one-to-one onto the
 * inherited listener. That includes onAdRewarded, which is forwarded as soon as the SDK reports it
 * rather than at close.
 */
package com.velvovik.adapters.bigo

import bigoutils.mapBigoError
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.ScreenAdShowable
import errors.AdError as MediationError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd

class BigoRewardedAd(val rewardVideoAd: RewardVideoAd) : MediationAdBase(),
    RewardAdInteractionListener, ScreenAdShowable {

    override fun isExpired(): Boolean {
        return super.isExpired() || rewardVideoAd.isExpired
    }

    override fun showScreen(listener: MediationAdListener) {
        // Only the SDK flag is checked here, not the base expiry that isExpired also includes.
        if (rewardVideoAd.isExpired) {
            listener.onAdFailed(this, MediationError.NOT_READY)
            return
        }

        // Registering before show means events from the start of display reach this object.
        rewardVideoAd.setAdInteractionListener(this)
        // The cast throws if the context service is not an AdContext.
        val activity = (listener.contextService as AdContext).requireActivity()
        rewardVideoAd.show(activity)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdClosed() {
        listener?.onAdClosed(this)
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, mapBigoError(error))
    }

    override fun onAdImpression() {
        listener?.onAdDisplayed(this)
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    override fun onAdRewarded() {
        listener?.onAdRewarded(this)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd.destroy()
    }
}
