/*
 * One request is created per network load and filled with its placement, network and callback. It
 * is answered through load(ad, error), which is synchronized and keeps only the first answer, and
 * the timeout runs the request as a task. For bidding, a BidRequest is attached and startBid asks
 * the network's bidder adapter for a signal, which setSignal passes to the bid. onSignalReady then
 * posts the bid's JSON over OkHttp, and onBidReady settles the request. AdRequest2 adds a
 * per-request exchange id and copying from an earlier request.
 */
package com.velvovik.internal.content.nativead

import com.velvovik.host.MediationCore
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainRouter
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.mediation.core.MediationBidderAdapter
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import networks.AdapterStatus
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import qe.J_2
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.AppConfig
import com.velvovik.mediation.core.MediationAppOpenRequest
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
    MediationBidRequest, MediationSignalRequest, MediationRequestCallback, Runnable {

    /** The mediation's side of the request. */
    interface Callback {
        /**
         * Called at most once per request, from load, with the request itself.
         */
        fun onAdLoaded(request: AdRequest, ad: Any)
        fun onAdFailed(request: AdRequest, error: AdError)
    }

    open var format: AdType = format
    val adType: AdType get() = format

    /** The network's placement (zone) id. */
    var placementId: String = ""
    /**
     * zoneId and unitId are other names for placementId, so writing unitId changes placementId.
     */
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

    /**
     * Extras are read from the network config. Calling this before network is set throws, because
     * network is lateinit.
     */
    fun getExtraString(key: String): String? = network.getValue(key)?.toString()

    fun getStringParam(key: String): String? = getExtraString(key)

    /**
     * Worked values: "3" and "3.7" give 3, while "x" or a missing key gives def.
     */
    fun getIntParam(def: Int, key: String): Int = getExtraString(key)?.toDoubleOrNull()?.toInt() ?: def

    var loadedAd: Any? = null
        private set
    var error: AdError? = null
        private set

    /**
     * Becomes true once either field is non-null. load never clears them, so a request cannot be
     * answered twice.
     */
    val isDone: Boolean get() = loadedAd != null || error != null

    /** The signal the network gave for a bid request on this slot. */
    var collectedSignal: String? = null

    fun setSignal(signal: String) {
        collectedSignal = signal
        // A signal set before attachBid is only stored. The bid sees only signals set after it is
        // attached.
        bid?.applySignalData(signal)
    }

    // The auction: a bid unit attached to this request collects its signal, sends its bid request
    // to its endpoint and answers with itself as the loaded ad, or fails the request.
    @Volatile var bidPrice = 0.0
    @Volatile var loadTime = 0L
    /**
     * Measured from the loadTime that prepare sets; while loadTime is still 0 this returns the
     * current epoch time in milliseconds.
     */
    val elapsedMillis: Long get() = System.currentTimeMillis() - loadTime
    /**
     * Worked key: casId "abc", placement "42" and a format whose key is k give "abc/k/42".
     */
    val unitKey: String get() = "$casId/${format.key()}/$placementId"
    internal var data: MediationData? = null
    internal var bid: BidRequest? = null
        private set
    private var main: AdRequest? = null
    val mainRequest: AdRequest? get() = main
    /** Values the winner's impression reports: the billing notice, the creative and auction ids. */
    val trackingValues = ConcurrentHashMap<String, Any>()

    /** The manager of this CAS id; its settings turn bid tracking on. */
    internal val collector: MainAdAdapter? get() = MainRouter.getFlowByIndex(casId)

    fun setMainRequest(request: AdRequest) {
        main = request
    }

    internal fun attachBid(bid: BidRequest) {
        this.bid = bid
    }

    /** Asks the network's bidder adapter for the bid signal; without one the bid has no signal. */
    internal fun startBid() {
        val bid = bid ?: return
        // Takes the first bidder among this network's adapters. A network with no description is
        // looked up as id -1.
        val bidder = AdapterStatus.adapters(network.description?.id ?: -1).filterIsInstance<MediationBidderAdapter>().firstOrNull()
        if (bidder != null) bidder.collectSignals(this) else bid.onSignalError(AdError(0, "No bidder adapter for the signal"))
    }

    /** Posts the bid's OpenRTB request to its endpoint; the answer goes to the bid. */
    internal fun onSignalReady(bid: BidRequest) {
        // Building or posting the request can throw. The exception then goes to the bid, and
        // nothing is sent.
        val request = try {
            bid.createRequest(bid.endpoint).post(bid.buildRequestJson().toRequestBody("application/json".toMediaType())).build()
        } catch (e: Exception) {
            bid.onFetchError(e)
            return
        }
        HttpRequestTask.client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) = bid.onFetchError(e)
            // response.use closes the response after the bid reads it, even if reading throws.
            override fun onResponse(call: Call, response: Response) = response.use { bid.onResponse(J_2(it)) }
        })
    }

    internal fun onBidReady(bid: BidRequest, error: AdError?) = if (error == null) load(bid, null) else fail(error)

    fun failWith(error: AdError) = fail(error)

    fun addTrackingValue(value: Any?, key: String) {
        // Null values are skipped, since ConcurrentHashMap does not accept null.
        if (value != null) trackingValues[key] = value
    }

    fun prepare() {
        loadTime = System.currentTimeMillis()
    }

    /** Loads the ad of a won bid through the mediation core. */
    fun load() = MediationCore.loadBid(this)

    /** The load timeout: a request still waiting fails. */
    override fun run() {
        // Once the request is answered this task does nothing, so a timeout that fires late
        // changes nothing.
        if (!isDone) fail(AdError.TIMEOUT)
    }

    override fun onAdLoaded(ad: Any) = load(ad, null)

    fun fail(error: AdError) = load(null, error)

    fun onAdFailed(error: AdError) = fail(error)

    /** Delivers the result; only the first answer counts. */
    @Synchronized
    fun load(ad: Any?, error: AdError?) {
        // The isDone check runs under the lock, so a timeout racing a load delivers only one of
        // them.
        if (isDone) return
        if (ad != null) {
            loadedAd = ad
            // The result is stored before the callback runs, so the callback already sees isDone
            // as true.
            callback?.onAdLoaded(this, ad)
        } else {
            // A failure reported without an error becomes no fill.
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

    /**
     * Fixed for the request's lifetime; each request draws its own random UUID.
     */
    fun exchangeId(): String = exchangeRequestId

    /**
     * Two requests match on format and CAS id; placement and bid are not compared.
     */
    open fun isSameRequest(request: AdRequest2): Boolean = request.format == format && request.casId == casId

    open fun copyFrom(request: AdRequest2) {
        // Only the placement, bid payload and callback are copied. The network, bid and result
        // remain this request's own.
        placementId = request.placementId
        bidResponse = request.bidResponse
        callback = request.callback
    }
}

/** A request for a full-screen ad. */
internal class ScreenAdRequest(format: AdType, casId: String) : AdRequest2(format, casId),
    MediationInterstitialRequest, MediationRewardedRequest, MediationAppOpenRequest

/** A request for a native ad: where its AdChoices icon goes, and whether its video starts muted. */
open class NativeAdRequest(casId: String) : AdRequest2(AdType.NATIVE, casId) {
    var adChoicesPlacement = 1
    var muted = true

    fun isMuted(): Boolean = muted

    /**
     * Another name for fail, so the first-answer rule applies here too.
     */
    fun onAdFailedToLoad(error: AdError) = fail(error)
}
