/*
 * Bridges one CAS ad to LevelPlay. As the load callback it stores the ad, registers itself with
 * the holder and reports success, building a banner view first for banner units. As the ad's
 * listener it maps CAS show events to LevelPlay calls, skipping those the current listener type
 * does not define. e(listener) swaps in the show-time listener before showing, and b() destroys
 * the ad.
 */
package com.velvovik.adapters.ironsource.core

import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.host.MediationCore
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import errors.AdError

/**
 * Translates one CAS ad to a LevelPlay ad unit: load results and ad events go to the LevelPlay
 * listener. [e] is the loaded ad, null until it loads and after release.
 */
internal class d_2(private val holder: c_2, private var listener: AdapterAdListener) : AdRequest.Callback, MediationAdListener {

    @Volatile
    var e: Any? = null
        private set

    override val contextService: AdContext get() = GlobalSettings.adContext

    /**
     * The holder gets this translator only on success, so a failed load leaves the holder's
     * previous translator in place.
     */
    override fun onAdLoaded(request: AdRequest, ad: Any) {
        e = ad
        holder.translator = this
        when (val unitListener = listener) {
            is BannerAdListener -> {
                // The banner view is built with this object as its listener, so the banner's opens
                // and clicks reach the LevelPlay listener.
                val view = MediationCore.bannerView(ad, request as BannerRequest, this)
                unitListener.onAdLoadSuccess(view, FrameLayout.LayoutParams(view.layoutParams))
            }
            is AdapterAdInteractionListener -> unitListener.onAdLoadSuccess()
        }
    }

    override fun onAdFailed(request: AdRequest, error: AdError) {
        listener.onAdLoadFailed(error.code, error.message())
    }

    /** Shows the loaded ad; its events go to [listener] from now on. */
    fun e(listener: AdapterAdListener) {
        // The listener is replaced even when there is no ad, so every later event goes to the
        // show-time listener.
        this.listener = listener
        val ad = e
        if (ad == null) {
            (listener as? AdapterAdInteractionListener)?.onAdShowFailed(1, AdError.NOT_READY.message())
            return
        }
        MediationCore.show(ad, this)
    }

    /** Releases the ad. */
    fun b() {
        (e as? MediationAdBase)?.destroy()
        // After release, a later show finds no ad and reports not ready with code 1.
        e = null
    }

    override fun onAdDisplayed(ad: MediationAd) {
        (listener as? AdapterAdInteractionListener)?.onAdShowSuccess()
    }

    override fun onAdOpened(ad: MediationAd) {
        listener.onAdOpened()
    }

    override fun onAdClicked(ad: MediationAd) {
        listener.onAdClicked()
    }

    override fun onAdClosed(ad: MediationAd) {
        (listener as? AdapterAdInteractionListener)?.onAdClosed()
    }

    override fun onAdRewarded(ad: MediationAd) {
        (listener as? RewardedVideoAdListener)?.onAdRewarded()
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        (listener as? AdapterAdInteractionListener)?.onAdShowFailed(error.code, error.message())
    }
}
