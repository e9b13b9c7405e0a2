/*
 * Loads and shows AppLovin MAX fullscreen ads in the format given at construction. load creates a
 * MaxFullscreenAdImpl through createAd, which subclasses may override, registers the adapter for
 * ad and revenue callbacks, applies extra parameters and starts the load. onAdLoaded completes the
 * pending request, and showScreen then shows the stored ad in the listener's activity. The request
 * and fullscreenAd fields carry state between load, show and destroy.
 */
package com.velvovik.adapters.applovin

import errors.AdError
import android.app.Activity
import android.content.Context
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.core.AppLovinAdUtils
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationRequestCallback
import com.velvovik.mediation.core.ScreenAdShowable
import bridge.AppLovinSdkAccess as AppUtils

open class AppLovinFullscreenAdapter(adFormat: MaxAdFormat) : AppLovinBaseAdapter(), ScreenAdShowable,
    MaxFullscreenAdImpl.a_2, MaxRewardedAdListener {
    val adFormat: MaxAdFormat = adFormat

    var fullscreenAd: MaxFullscreenAdImpl? = null

    final override fun getActivity(): Activity? {
        // The activity comes from the listener's contextService read as an AdContext; with no
        // listener or no context service the result is null.
        val reference = getListener()
        if (reference != null) {
            val contextService = reference.contextService
            if (contextService != null) {
                return (contextService as AdContext).getActivity()
            }
        }
        return null
    }

    final override fun destroy() {
        super.destroy()
        // Destroys the MAX ad after the base class clears the request, then drops the reference so
        // that showScreen reports NOT_READY.
        val fullscreenAd = this.fullscreenAd
        if (fullscreenAd != null) {
            fullscreenAd.destroy()
        }
        this.fullscreenAd = null
    }

    final override fun load(request: AdRequest) {
        // Set before the MAX ad is created so that load callbacks find the pending request.
        this.request = request
        val impl = createAd(GlobalSettings.instance.context(), request.placementId)
        impl.setListener(this)
        impl.setRevenueListener(this)
        impl.setExtraParameter("disable_auto_retries", "true")
        val appLovinDarkMode = AppLovinAdUtils.darkMode
        if (appLovinDarkMode != null) {
            impl.setExtraParameter("dark_mode", appLovinDarkMode)
        }
        val trueExtraKeys = AppLovinHelper.getTrueExtraKeys(request)
        if (trueExtraKeys != null) {
            val iterator = trueExtraKeys.iterator()
            while (iterator.hasNext()) {
                impl.setExtraParameter(iterator.next(), "true")
            }
        }
        val falseExtraKeys = AppLovinHelper.getFalseExtraKeys(request)
        if (falseExtraKeys != null) {
            val iterator = falseExtraKeys.iterator()
            while (iterator.hasNext()) {
                impl.setExtraParameter(iterator.next(), "false")
            }
        }
        this.fullscreenAd = impl
        impl.loadAd()
    }

    open fun createAd(application: Context, unitId: String): MaxFullscreenAdImpl {
        return MaxFullscreenAdImpl(
            unitId,
            adFormat,
            this,
            adFormat.getLabel(),
            AppUtils.getSdkCore(AppLovinSdk.getInstance(application)),
            application
        )
    }

    final override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)
        // super.onAdLoaded uses the request, so it runs before the field is cleared; a null
        // request ends the callback here.
        val request = this.request ?: return
        this.request = null
        val adViewAd = if (ad is a3_2) ad else null
        if (adViewAd != null) {
            AppUtils.setInternalAdValue(adViewAd, "susaode", 0)
        }
        (request as MediationRequestCallback).onAdLoaded(this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        val listener = getListener()
        if (listener != null) {
            listener.onAdRewarded(this)
        }
    }

    final override fun showScreen(listener: MediationAdListener) {
        // Without a loaded ad the listener gets NOT_READY and nothing is shown.
        val fullscreenAd =
            this.fullscreenAd ?: return listener.onAdFailed(this, AdError.NOT_READY)
        var placement: String? = null
        // A failure to read the placement is ignored, and the ad is then shown with a null
        // placement.
        try {
            placement = listener.getPlacement()
        } catch (e: Throwable) {
        }
        fullscreenAd.showAd(
            placement,
            null,
            (listener.contextService as AdContext).getActivity()
        )
        // Opened is reported right after showAd is called, not from onAdDisplayed, which does
        // nothing.
        listener.onAdOpened(this)
    }
}
