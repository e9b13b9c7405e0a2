/*
 * Gives network adapters a base in which every load method fails its request by default, so a
 * subclass overrides only the formats its network serves. The init request must be bound before
 * getInitRequest is called. onUserPrivacyChanged only logs unless it is overridden.
 * MediationBidderAdapter adds the signal collection a bid-only network needs.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.MediationPrivacy
import errors.AdError
import logging.LogUtils

/**
 * Base of a network adapter, created by class name. The mediation binds it to its init request
 * before calling initAds; a format the network does not serve fails its request.
 */
abstract class MediationAdapter : IMediationAdapter {
    private var initRequest: MediationInitRequest? = null

    /**
     * A later call replaces the bound request.
     */
    fun bindInitRequest(request: MediationInitRequest) {
        initRequest = request
    }

    open fun getInitRequest(): MediationInitRequest =
        initRequest ?: throw IllegalStateException("${javaClass.simpleName} is not bound to an init request")

    abstract fun getSDKVersion(): String

    abstract fun getActivityClass(): Class<*>?

    /** The bidding capabilities this adapter offers; 0 for none. */
    abstract fun supportBidding(): Int

    /**
     * The request's declared type decides which overload runs. The default fails the request with
     * CODE_CONFIGURATION and a message naming the format and the adapter class, then returns null.
     */
    open fun loadAd(request: MediationBannerRequest): MediationAdHandle? = unsupported(request, "Banner")

    open fun loadAd(request: MediationInterstitialRequest): MediationAdHandle? = unsupported(request, "Interstitial")

    open fun loadAd(request: MediationRewardedRequest): MediationAdHandle? = unsupported(request, "Rewarded")

    open fun loadAd(request: MediationAppOpenRequest): MediationAdHandle? = unsupported(request, "App open")

    open fun fetchAdBid(request: MediationBidRequest): MediationAdHandle? = unsupported(request, "Bid")

    /** Adapters whose network takes privacy flags override this; the others ignore the change. */
    open fun onUserPrivacyChanged(privacy: MediationPrivacy) {
        LogUtils.log(this, "Privacy flags are not applied by this network", 3)
    }

    private fun unsupported(request: MediationAdRequest, kind: String): MediationAdHandle? {
        (request as AdRequest).fail(AdError(AdError.CODE_CONFIGURATION, "$kind request not supported by ${javaClass.simpleName}"))
        return null
    }
}

/** An adapter that loads only from bids and gives the signal for the bid request. */
abstract class MediationBidderAdapter : MediationAdapter() {
    abstract fun collectSignals(request: MediationSignalRequest)
}
