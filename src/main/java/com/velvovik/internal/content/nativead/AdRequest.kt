package com.velvovik.internal.content.nativead

import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.AppConfig
import com.velvovik.mediation.core.LoadRequest
import com.velvovik.mediation.core.MediationBidRequest
import com.velvovik.mediation.core.MediationInterstitialRequest
import com.velvovik.mediation.core.MediationRequestCallback
import com.velvovik.mediation.core.MediationRewardedRequest
import com.velvovik.mediation.core.MediationSignalRequest
import com.velvovik.sdk.AdType
import errors.AdError
import java.util.UUID

/**
 * A request for one ad from one network. The adapter reads the placement and bid from it and
 * answers once, with the loaded ad or an error, which goes on to [callback].
 */
open class AdRequest(format: AdType, val casId: String) :
    MediationBidRequest, MediationSignalRequest, MediationRequestCallback {

    /** The mediation's side of the request. */
    interface Callback {
        fun onAdLoaded(request: AdRequest, ad: Any)
        fun onAdFailed(request: AdRequest, error: AdError)
    }

    open var format: AdType = format
    val adType: AdType get() = format

    /** The network's placement (zone) id. */
    var placementId: String = ""
    val zoneId: String get() = placementId
    var unitId: String
        get() = placementId
        set(value) { placementId = value }

    /** The winning bid's payload, when the load follows a bid. */
    var bidResponse: String? = null
    val adToken: String? get() = bidResponse

    var callback: Callback? = null

    /** The network the request goes to; its settings are the request's extras. */
    lateinit var network: NetworkConfig

    fun getExtraString(key: String): String? = network.getValue(key)?.toString()

    fun getStringParam(key: String): String? = getExtraString(key)

    var loadedAd: Any? = null
        private set
    var error: AdError? = null
        private set

    val isDone: Boolean get() = loadedAd != null || error != null

    /** The signal the network gave for a bid request on this slot. */
    var collectedSignal: String? = null

    fun setSignal(signal: String) {
        collectedSignal = signal
    }

    override fun onAdLoaded(ad: Any) = load(ad, null)

    fun fail(error: AdError) = load(null, error)

    fun onAdFailed(error: AdError) = fail(error)

    /** Delivers the result; only the first answer counts. */
    @Synchronized
    fun load(ad: Any?, error: AdError?) {
        if (isDone) return
        if (ad != null) {
            loadedAd = ad
            callback?.onAdLoaded(this, ad)
        } else {
            val failure = error ?: AdError.NO_FILL
            this.error = failure
            callback?.onAdFailed(this, failure)
        }
    }

    override fun getAppConfig(): AppConfig {
        val context = GlobalSettings.instance.getContext()
        return AppConfig(context.applicationInfo.loadLabel(context.packageManager).toString())
    }
}

/** A request that can take over the settings of an earlier one for the same slot. */
open class AdRequest2(format: AdType, casId: String) : AdRequest(format, casId), LoadRequest {

    /** The id the exchange knows this request by. */
    private val exchangeRequestId = UUID.randomUUID().toString()

    fun exchangeId(): String = exchangeRequestId

    open fun isSameRequest(request: AdRequest2): Boolean = request.format == format && request.casId == casId

    open fun copyFrom(request: AdRequest2) {
        placementId = request.placementId
        bidResponse = request.bidResponse
        callback = request.callback
    }
}

/** A request for a full-screen ad. */
internal class ScreenAdRequest(format: AdType, casId: String) : AdRequest2(format, casId),
    MediationInterstitialRequest, MediationRewardedRequest

/** A request for a native ad: where its AdChoices icon goes, and whether its video starts muted. */
open class NativeAdRequest(casId: String) : AdRequest2(AdType.NATIVE, casId) {
    var adChoicesPlacement = 1
    var muted = true

    fun isMuted(): Boolean = muted

    fun onAdFailedToLoad(error: AdError) = fail(error)
}
