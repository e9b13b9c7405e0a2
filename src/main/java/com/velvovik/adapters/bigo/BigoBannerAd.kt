/*
 * Wraps an already loaded Bigo BannerAd as a mediation banner. createView takes the SDK's view,
 * sizes it from the ad's own width and height, and registers this object for interaction events.
 * Those events become click, impression and failure events on the inherited listener. Expiry
 * combines the base rule with the SDK flag, and destroy releases the SDK ad after the base
 * cleanup.
 */
package com.velvovik.adapters.bigo

import android.view.View
import bigoutils.mapBigoError
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd

internal class BigoBannerAd(val bannerAd: BannerAd) : MediationAdBase(),
    AdInteractionListener, BannerViewProvider {

    override fun isExpired(): Boolean {
        return super.isExpired() || bannerAd.isExpired
    }

    override fun createView(request: MediationRequest, listener: MediationAdListener): View {
        // The !! throws if the SDK returns no view.
        val adView = bannerAd.adView()!!
        // The capped layout params from the request are the starting point. Their width and height
        // are then replaced by the ad's reported dimensions, converted through AdSize.dp2px.
        adView.layoutParams = (request as BannerRequest).createCappedLayoutParams().apply {
            width = AdSize.dp2px(GlobalSettings.adContext.getContext(), bannerAd.width)
            height = AdSize.dp2px(GlobalSettings.adContext.getContext(), bannerAd.height)
        }
        // The interaction listener is attached only in createView, so events before a view is
        // created are not forwarded.
        bannerAd.setAdInteractionListener(this)
        return adView
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    /**
     * Open and close are not reported for banners.
     */
    override fun onAdClosed() {
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, mapBigoError(error))
    }

    override fun onAdImpression() {
        listener?.onAdDisplayed(this)
    }

    override fun onAdOpened() {
    }

    override fun destroy() {
        super.destroy()
        bannerAd.destroy()
    }
}
