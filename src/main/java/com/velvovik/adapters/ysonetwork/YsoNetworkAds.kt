/*
 * Wraps YSO Network loads for three formats. The base class answers the load listener, delivering
 * itself as the ad or failing with no fill. The banner subclass delivers through the banner
 * request and keeps the view YSO passes to onBannerView for createView. The interstitial shows
 * through YsoNetwork.show and reports display and close, and the rewarded subclass adds the
 * reward. Events go to the listener set at show time or at view creation.
 */
package com.velvovik.adapters.ysonetwork

import android.content.Context
import android.view.View
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.ScreenAdShowable
import com.ysocorp.ysonetwork.YsoNetwork
import errors.AdError

/** A YSO load and, once it answers, the loaded ad. */
abstract class YsoNetworkAd(private val request: MediationAdRequest) : MediationAdBase(), MediationAdHandle,
    YsoNetwork.LoadListener {

    /**
     * Read from the global settings on each access rather than stored.
     */
    val context: Context get() = GlobalSettings.instance.getContext()

    protected open fun deliver() {
        (request as AdRequest).onAdLoaded(this)
    }

    override fun onLoad() = deliver()

    override fun onLoadError(message: String) {
        (request as AdRequest).fail(AdError(AdError.CODE_NO_FILL, message))
    }

    fun onClick() {
        getListener()?.onAdClicked(this)
    }
}

class YsoNetworkBannerAd(private val request: MediationAdRequest) : YsoNetworkAd(request),
    YsoNetwork.BannerListener, BannerViewProvider {

    private var view: View? = null

    override fun deliver() {
        (request as BannerRequest).loadAd(this)
    }

    override fun onBannerView(view: View) {
        this.view = view
    }

    override fun createView(request: MediationRequest, listener: MediationAdListener): View {
        setListener(listener)
        // Requires that onBannerView has already stored a view. After destroy, the view is gone.
        return view!!.apply { layoutParams = (request as BannerRequest).createLayoutParams() }
    }

    override fun destroy() {
        super.destroy()
        view = null
    }
}

open class YsoNetworkInterstitialAd(request: MediationAdRequest) : YsoNetworkAd(request),
    YsoNetwork.FullscreenListener, ScreenAdShowable {

    override fun showScreen(listener: MediationAdListener) {
        setListener(listener)
        // Fails as not ready when the ad has expired or YsoNetwork.show returns false. The expiry
        // check runs first, so an expired ad never reaches show.
        if (isExpired || !YsoNetwork.show(listener.contextService.requireActivity(), this)) {
            listener.onAdFailed(this, AdError.NOT_READY)
        }
    }

    override fun onDisplay() {
        getListener()?.onAdDisplayed(this)
    }

    override fun onClose(completed: Boolean) {
        getListener()?.onAdClosed(this)
    }
}

/** Rewards the user when the video was watched to the end, before the close. */
class YsoNetworkRewardedAd(request: MediationAdRequest) : YsoNetworkInterstitialAd(request) {
    override fun onClose(completed: Boolean) {
        // When completed is false, only the close is reported.
        if (completed) getListener()?.onAdRewarded(this)
        super.onClose(completed)
    }
}
