/*
 * Declares the request types that mediation adapters are handed: one init request, a common
 * MediationAdRequest root, and one marker interface per format, so a single parameter type can
 * carry any of them. Only the sized request and the app-config callback add methods; the others
 * carry no members and serve as type tags.
 */
package com.velvovik.mediation.core

import ads.AdSize

/** Handed to an adapter's initAds; the adapter answers through it. */
interface MediationInitRequest

/** Any request for one ad from one network. */
interface MediationAdRequest

/** A request whose ad is shown in a view of a given size. */
interface MediationRequest : MediationBannerRequest {
    /**
     * This type extends the banner request, so code that holds only a MediationBannerRequest has
     * to cast before it can set a size.
     */
    fun setSize(value: AdSize)
}

interface MediationBannerRequest : MediationAdRequest
interface MediationInterstitialRequest : MediationAdRequest
interface MediationRewardedRequest : MediationAdRequest
interface MediationAppOpenRequest : MediationAdRequest
interface MediationBidRequest : MediationAdRequest
interface MediationSignalRequest : MediationAdRequest

/** A request an exchange bridge is built for and loads. */
interface AdRequestBase : MediationAdRequest
interface LoadRequest : AdRequestBase

/** A request that can tell the adapter about the app it loads for. */
interface MediationRequestCallback : MediationAdRequest {
    fun getAppConfig(): AppConfig
    /**
     * The ad arrives as Any, so the receiver has to check its type itself.
     */
    fun onAdLoaded(ad: Any)
}

class AppConfig(val appName: String)

/** What an adapter's load gives back while the ad is on its way. */
interface MediationAdHandle

/** The init request an adapter is bound to for its whole life. */
interface ProxyBinding : com.velvovik.internal.content.AdapterInitRequest

/** A native ad's request, as the network adapters name it. */
typealias NativeRequest = com.velvovik.internal.content.nativead.AdRequest

/** A native ad source that takes over the settings of each new request for its slot. */
interface MediationAdProvider {
    fun updateRequest(adRequest: com.velvovik.internal.content.nativead.NativeAdRequest)
}
