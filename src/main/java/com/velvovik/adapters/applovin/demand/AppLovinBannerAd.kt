/*
 * Shows an AppLovin banner as a view and forwards its events to the mediation listener. Loading
 * goes through the base class. When the ad arrives, adReceived stores it, hands this object to the
 * pending BannerRequest through loadAd instead of onAdLoaded, and clears the request. createView
 * has to run after that, because it renders loadedAd into a new AppLovinAdView and keeps the view
 * so destroy can release it. Fullscreen open and close from the banner become onAdOpened and
 * onAdClosed.
 */
package com.velvovik.adapters.applovin.demand

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationRequest

internal class AppLovinBannerAd : AppLovinBaseAd(), BannerViewProvider, AppLovinAdViewEventListener {

    var adView: AppLovinAdView? = null

    /**
     * This override is empty, so hiding a banner does not report onAdClosed the way the base class
     * does. Closes come only from adClosedFullscreen.
     */
    override fun adHidden(ad: AppLovinAd) {
    }

    override fun adReceived(ad: AppLovinAd) {
        loadedAd = ad
        (nativeRequest as BannerRequest?)?.loadAd(this)
        nativeRequest = null
    }

    override fun adFailedToDisplay(
        ad: AppLovinAd,
        view: AppLovinAdView,
        code: AppLovinAdViewDisplayErrorCode
    ) {
    }

    override fun adClosedFullscreen(ad: AppLovinAd, view: AppLovinAdView) {
        listener?.onAdClosed(this)
    }

    override fun adLeftApplication(ad: AppLovinAd, view: AppLovinAdView) {
    }

    override fun adOpenedFullscreen(ad: AppLovinAd, view: AppLovinAdView) {
        listener?.onAdOpened(this)
    }

    override fun createView(request: MediationRequest, listener: MediationAdListener): View {
        request as BannerRequest
        // Size type: 0 = banner, 1 = leaderboard, 2 = medium rectangle
        val size = when (request.sizeType) {
            0 -> AppLovinAdSize.BANNER
            1 -> AppLovinAdSize.LEADER
            2 -> AppLovinAdSize.MREC
            else -> throw Exception("Not supported size")
        }
        // This object is registered as the click, display and view-event listener, so the base
        // class's adDisplayed and adClicked also fire for the banner.
        return AppLovinAdView(size).apply {
            setAdClickListener(this@AppLovinBannerAd)
            setAdDisplayListener(this@AppLovinBannerAd)
            setAdViewEventListener(this@AppLovinBannerAd)
            layoutParams = request.createLayoutParams()
        }.also {
            it.renderAd(loadedAd)
            adView = it
        }
    }

    /**
     * The base cleanup clears the pending request and loaded ad first. The view is then destroyed
     * and dropped, so a second destroy does nothing to it.
     */
    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
