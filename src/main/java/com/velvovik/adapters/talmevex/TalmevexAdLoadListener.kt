/*
 * Each instance serves one load. The Talmevex SDK calls one of its load callbacks, and delivered
 * keeps the SDK ad, makes this object its interaction listener and hands this object to the
 * request as the loaded ad. Banners go through the banner request's loadAd, so createView can
 * later return the SDK's view. Interstitial and rewarded ads go through onAdLoaded and are shown
 * by showScreen. SDK events are forwarded to the listener that setListener last stored, and
 * destroy releases the SDK ad.
 */
package com.velvovik.adapters.talmevex

import android.view.View
import com.talmevex.adsdk.api.BannerAd
import com.talmevex.adsdk.api.InstlAd
import com.talmevex.adsdk.api.RewardInteractionListener
import com.talmevex.adsdk.api.RwdAd
import com.talmevex.adsdk.api.TalmevexAd
import com.talmevex.adsdk.api.banner.BannerAdLoadCallback
import com.talmevex.adsdk.api.interstitial.InstlAdLoadCallback
import com.talmevex.adsdk.api.reward.RwdAdLoadCallback
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.ScreenAdShowable
import errors.AdError

/**
 * One Talmevex load: hears the SDK's load result, then stands for the loaded ad, passing its
 * show, click, reward and close events to the mediation listener.
 */
internal class TalmevexAdLoadListener(private val request: MediationAdRequest) : MediationAdBase(),
    MediationAdHandle, BannerAdLoadCallback, InstlAdLoadCallback, RwdAdLoadCallback,
    RewardInteractionListener, ScreenAdShowable, BannerViewProvider {

    private var ad: TalmevexAd? = null

    private fun delivered(loaded: TalmevexAd) {
        ad = loaded
        loaded.interactionListener = this
        // The banner path needs both a BannerAd and a BannerRequest. Any other pairing goes to the
        // plain path, where the request must be an AdRequest.
        if (loaded is BannerAd && request is BannerRequest) request.loadAd(this)
        else (request as AdRequest).onAdLoaded(this)
    }

    override fun onBannerAdLoaded(ad: BannerAd) = delivered(ad)

    override fun onInstlAdLoaded(ad: InstlAd) = delivered(ad)

    override fun onRwdAdLoaded(ad: RwdAd) = delivered(ad)

    override fun onAdLoadFailed(code: Int, message: String?) {
        // Worked mapping: code 1 becomes not initialized, 3 becomes no fill, and every other code
        // becomes an internal error. The SDK's message is kept in each case.
        val error = when (code) {
            1 -> AdError(AdError.CODE_NOT_INITIALIZED, message)
            3 -> AdError(AdError.CODE_NO_FILL, message)
            else -> AdError(AdError.INTERNAL, message)
        }
        (request as AdRequest).fail(error)
    }

    override fun showScreen(listener: MediationAdListener) {
        val screenAd = ad as? InstlAd
        // Showing needs a loaded InstlAd that has not expired. Otherwise the listener hears not
        // ready and nothing is shown.
        if (screenAd == null || isExpired) {
            listener.onAdFailed(this, AdError.NOT_READY)
            return
        }
        // The listener is stored before show, so events raised during show reach it.
        setListener(listener)
        screenAd.show(listener.contextService.requireActivity())
    }

    override fun createView(request: MediationRequest, listener: MediationAdListener): View {
        setListener(listener)
        // Requires the banner path of delivered; with any other ad loaded, this cast throws.
        val banner = ad as BannerAd
        return banner.getBannerView(listener.contextService.getContext()).apply {
            layoutParams = (request as BannerRequest).createLayoutParams()
        }
    }

    override fun onAdShow() {
        getListener()?.onAdDisplayed(this)
    }

    override fun onAdClick() {
        getListener()?.onAdClicked(this)
    }

    override fun onUserRewarded() {
        getListener()?.onAdRewarded(this)
    }

    override fun onAdClose() {
        getListener()?.onAdClosed(this)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        getListener()?.onAdFailed(this, AdError(AdError.CODE_NOT_READY, message))
    }

    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
    }
}
