// Stand-in for AppLovin MAX's internal native ad loader (MaxNativeAdLoaderImpl), an ad SDK Maven Central does not
// serve. Called members only. A load fills with AppLovin's own native ad (an empty unit id fails); a click on a
// registered view is reported, and a rendered ad is paid.
package com.applovin.impl.mediation.ads

import android.view.View
import android.view.ViewGroup
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk

class MaxNativeAdLoaderImpl(val adUnitId: String, private val sdk: AppLovinSdk) {
    private var revenueListener: MaxAdRevenueListener? = null
    private var listener: MaxNativeAdListener? = null
    private val extraParameters = HashMap<String, String?>()
    private val localExtraParameters = HashMap<String, Any?>()
    private var placement: String? = null

    fun setRevenueListener(listener: MaxAdRevenueListener?) { revenueListener = listener }
    fun setNativeAdListener(listener: MaxNativeAdListener?) { this.listener = listener }
    fun setExtraParameter(key: String, value: String?) { extraParameters[key] = value }
    fun setLocalExtraParameter(key: String, value: Any?) { localExtraParameters[key] = value }
    fun setPlacement(placement: String?) { this.placement = placement }

    fun loadAd(view: MaxNativeAdView?) {
        if (adUnitId.isEmpty()) {
            listener?.onNativeAdLoadFailed(adUnitId, MaxError(-5603, "Ad Unit ID is invalid"))
            return
        }
        val native = MaxNativeAd("AppLovin", null, "AppLovin", "Open", null, null, null, null, null, 0f)
        val ad = a3_2(MaxAdFormat.NATIVE, adUnitId, null).also { it.nativeAd = native }
        sdk.winningAds += ad
        // The view is passed back unfilled, with none of the native ad's assets bound into it,
        // where MAX renders the loaded ad into the view it is given.
        listener?.onNativeAdLoaded(view, ad)
    }

    fun registerClickableViews(views: List<View>, container: ViewGroup, ad: MaxAd) {
        views.forEach { view -> view.setOnClickListener { listener?.onNativeAdClicked(ad) } }
    }

    fun handleNativeAdViewRendered(ad: MaxAd) {
        revenueListener?.onAdRevenuePaid(ad)
    }

    fun destroy(ad: MaxAd) {
        sdk.winningAds.remove(ad)
        (ad as? a3_2)?.nativeAd = null
    }
}
