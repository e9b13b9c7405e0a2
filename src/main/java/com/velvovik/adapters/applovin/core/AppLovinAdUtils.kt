/*
 * Helpers the AppLovin MAX adapters call around each served ad. trackAd puts the served unit id on
 * the adapter's own ad and logs the serving network, and setupAdInfo does the same for native ads.
 * reportError logs a warning and fails the request. A native ad that MAX served as a wrapped CAS
 * ad is its own network record, so setupAdInfo builds an AdInfo from the MaxAd only when
 * getWrappedContent finds none. sdk and darkMode are process-wide values shared by every caller.
 */
package com.velvovik.adapters.applovin.core

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.AppLovinHelper
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import errors.AdError

/** What the MAX adapters share: the SDK, the dark mode setting, and the record of the network that served an ad. */
object AppLovinAdUtils {
    /** The network that won the MAX auction for an ad. */
    class AdInfo(val networkId: Int, val networkName: String, unitId: String) : MediationAdBase() {
        /**
         * MediationAdBase() takes no arguments, so the unit id is set after construction.
         */
        init { this.unitId = unitId }
    }

    /** The AppLovin SDK, once the mediation is attached to the app. */
    @JvmStatic
    val sdk: AppLovinSdk?
        get() = if (GlobalSettings.isAttached) AppLovinSdk.getInstance(GlobalSettings.instance.getContext()) else null

    /** MAX's "dark_mode" extra ("true" or "false"); unset, MAX follows the system. */
    @JvmStatic
    var darkMode: String? = null

    /**
     * Always builds a new AdInfo from AppLovinHelper's id for the ad, MAX's network name and the
     * ad's unit id.
     */
    @JvmStatic
    fun createAdInfo(ad: MaxAd): MediationAd? = AdInfo(AppLovinHelper.getNetworkId(ad), ad.networkName, ad.adUnitId)

    /** Puts the served unit on the adapter's ad and logs which network served it. */
    @JvmStatic
    fun trackAd(source: MediationAd, ad: MaxAd, adInfo: MediationAd?, request: AdRequest?) {
        (source as? MediationAdBase)?.unitId = ad.adUnitId
        // The log is written only in debug mode. The network name comes from the AdInfo when one
        // is passed, and from the MaxAd otherwise. The line says Loaded when a request is given
        // and Paid when it is null.
        if (GlobalSettings.isDebugMode()) {
            val network = (adInfo as? AdInfo)?.networkName ?: ad.networkName
            Log.d("CAS.AI_C", "(D) ${if (request != null) "Loaded" else "Paid"} ${ad.adUnitId} by $network")
        }
    }

    /** The CAS native ad that MAX served wrapped, if it is one. */
    @JvmStatic
    fun getWrappedContent(ad: MaxAd): MediationNativeAd? = (ad.nativeAd as? AppLovinWrappedNativeAd)?.content

    /** Tracks a native ad as [trackAd] does; a wrapped ad stands for its own network. */
    @JvmStatic
    fun setupAdInfo(nativeAd: MediationAd, ad: MaxAd, content: MediationNativeAd?, request: AdRequest?) =
        trackAd(nativeAd, ad, content ?: createAdInfo(ad), request)

    /**
     * Same as reportError, under a load-failure name.
     */
    @JvmStatic
    fun notifyLoadFailed(request: AdRequest, ad: MaxAd, error: AdError) = reportError(request, ad, error)

    /** Fails the request with [error] for an ad MAX loaded but the adapter cannot use. */
    @JvmStatic
    fun reportError(request: AdRequest, ad: MaxAd, error: AdError) {
        // The warning is logged even outside debug mode, before the request fails.
        Log.w("CAS.AI_C", "${ad.networkName}: ${error.message()}")
        request.fail(error)
    }
}
