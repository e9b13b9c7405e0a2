/*
 * Runs one server-side bid for an ad request. requestBid either reuses cached signal data or asks
 * the AdRequest to start bidding. onResponse turns the HTTP reply into a MediationBid, checks its
 * price, markup and currency, and marks the bid ready for five minutes. notifyWin then fires the
 * win URL and starts loading the winner, while notifyLoss fires the loss URL. Both end in clear,
 * which resets the bid and the request's response and price so that the object can bid again.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.source.SourceBidRequest
import com.velvovik.internal.content.ContentLoadException
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.MediationNativeView
import com.velvovik.mediation.bidding.MediationBid
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.base.Scheduler
import errors.AdError
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import logging.LogUtils
import network.readBody
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import qe.D_2
import qe.J_2
import app.util3.AppUtils
import okhttp3.internal.http2.StreamResetException

internal abstract class BidRequest(
    data: MediationData,
    request: AdRequest,
    @JvmField val endpoint: String
) : BidBase(data, request) {

    /**
     * onResponse sets this, and requestBid and clear reset it; notifyLoss does nothing while it is
     * null.
     */
    @JvmField var bid: MediationBid? = null
    @JvmField var auctionId = ""
    @JvmField var signalData = ""

    final override fun requestBid(mainRequest: AdRequest, auctionId: String, price: Double) {
        // The previous round's pending task and bid are dropped before any early return, so a
        // failed start leaves no stale bid behind.
        pendingTask = null
        bid = null
        priority = 10

        if (endpoint.isEmpty()) {
            fail(adRequest, AdError(10, "Endpoint not set"))
            return
        }

        adRequest.bidPrice = price
        this.auctionId = auctionId
        adRequest.setMainRequest(mainRequest)

        if (isBidTrackingEnabled()) {
            AdapterRegistry.createTask(17, adRequest.unitKey)?.run {
                addNativeAdEvent(adRequest)
                run()
            }
        }

        // Cached signals skip startBid and go straight to applySignalData; without caching, the
        // old signals are discarded and the request collects fresh ones.
        if (signalData.isNotEmpty()
            && data.manager.getConfig().getInt(0, "cache_signals") == 1
        ) {
            LogUtils.log(this, "Apply signal data from cache", Log.VERBOSE)
            applySignalData(signalData)
            return
        }

        signalData = ""
        adRequest.attachBid(this)
        adRequest.startBid()
    }

    fun onSignalError(error: AdError) {
        // Only errors with code 0 can become an empty signal. The empty_signals default is 1 for
        // adapter types 15 and 25 and 0 for all others.
        if (error.code == 0) {
            val config = data.manager.getConfig()
            val emptySupport = when (config.adapterType) {
                15, 25 -> 1
                else -> 0
            }
            if (config.getInt(emptySupport, "empty_signals") == 1) {
                LogUtils.log(this, "Apply empty signal data", Log.VERBOSE)
                applySignalData("")
                return
            }
        }

        fail(adRequest, error)
    }

    open fun applySignalData(signalData: String) {
        this.signalData = signalData
        adRequest.onSignalReady(this)
        adRequest.loadTime = System.currentTimeMillis()
        // The priority reset is posted to the scheduler rather than done inline, so it happens on
        // a later scheduler turn.
        Scheduler.post {
            priority = 10
        }
    }

    fun isBidTrackingEnabled(): Boolean {
        // Returns false when the collector, its config or the bid_track key is missing, because
        // the default is 0.
        return adRequest.collector?.config?.getInt(0, "bid_track")?.let { it > 0 } == true
    }

    @Throws(JSONException::class)
    abstract fun buildRequestJson(): String

    /** The media type of the body that buildRequestJson makes. */
    open fun getContentType(): String = "application/json"

    /**
     * A configured bid_floor is in cents, so 150 gives 1.5. Otherwise a bid price above 0.01 is
     * truncated to cents, so 1.237 gives 1.23; anything else falls back to 0.01, or 0.0 in test
     * mode.
     */
    fun getBidFloor(): Double {
        val localFloor = adRequest.let {
            it.collector?.config?.getInt(-1, "bid_floor")
        } ?: -1

        if (localFloor >= 0) return localFloor.toDouble() / 100.0

        val bidFloor = adRequest.bidPrice
        if (bidFloor > 0.01) return Math.floor(bidFloor * 100.0) / 100.0

        return if (GlobalSettings.isTestMode()) 0.0 else 0.01
    }

    open val isDirectBid get() = this !is SourceBidRequest

    open fun getMarkupOrNull(bid: MediationBid): String? {
        return bid.markup.takeIf { it.isNotEmpty() }
    }

    open fun getMarkupOrNull(bid: MediationBid, defMarkup: String?)
    : String? {
        return getMarkupOrNull(bid)
    }

    /**
     * Builds the loss, win and billing requests; the device user agent and country code calls are
     * skipped when those values are null.
     */
    open fun createRequest(url: String): D_2 {
        return D_2().apply {
            j(url)
            e("User-Agent", "CAS/4.5 (+https://mediation.example/mediation)")
            GlobalSettings.device.deviceUserAgent?.let { a("X-Device-User-Agent", it) }
            GlobalSettings.geo.countryCode?.let { a("X-Country-Code", it) }
        }
    }

    fun onFetchError(e: Throwable) {
        if (GlobalSettings.isDebugMode() && e is IOException) {
            LogUtils.log(
                this,
                "(D) Network error ${Log.getStackTraceString(e)}",
                Log.DEBUG
            )
        }

        // The IOException subclasses must come before the generic IOException branch, or that
        // branch would catch them. Network and timeout failures become AdError.UNKNOWN, SSL and
        // routing failures keep only the class name, and non-IO failures are wrapped in
        // ContentLoadException.
        val error = when (e) {
            is UnknownHostException, is ConnectException,
            is StreamResetException, is InterruptedIOException, is TimeoutException -> {
                AdError.UNKNOWN
            }
            is SSLException, is NoRouteToHostException -> AdError(0, e.javaClass.simpleName)
            is IOException -> AdError(0, e.toString())
            else -> ContentLoadException("Fetch bid failed", e)
        }
        adRequest.failWith(error)
    }

    open fun onResponse(response: J_2) {
        val body: String?
        val responseCode: Int
        // A failure while reading the body goes through onFetchError, the same as a network error.
        try {
            body = response.readBody()
            responseCode = response.e
        } catch (e: Throwable) {
            onFetchError(e)
            return
        }

        try {
            val request = adRequest
            if (responseCode == 204) {
                request.failWith(AdError.NO_FILL)
                return
            }

            // Client errors (400 to 499) are reported with code 10, and any other unexpected
            // status with code 0; the body is included in the message.
            if (responseCode != 200) {
                val errorCode = if (responseCode in 400..499) 10 else 0
                request.failWith(AdError(errorCode, "Invalid Bid request $responseCode $body"))
                return
            }

            if (body.isNullOrEmpty()) {
                LogUtils.log(this, "Bid Response with empty json body", Log.VERBOSE)
                request.failWith(AdError.NO_FILL)
                return
            }

            AppUtils.logLongMessage(this, "Response", body)

            val bidResponse = JSONTokener(body).nextValue() as JSONObject
            val bid = AppUtils.parseBidResponse(auctionId, bidResponse)

            if (bid == null) {
                // When no bid can be parsed, the response's nbr value picks the message; a missing
                // or unknown value gives "No bid".
                val error = when (bidResponse.optInt("nbr")) {
                    1 -> "Technical Error"
                    2 -> "Invalid Request"
                    3 -> "Known Web Spider"
                    4 -> "Suspected Non-Human Traffic"
                    5 -> "Cloud, Data center, or Proxy IP"
                    6 -> "Unsupported Device"
                    7 -> "Blocked Publisher or Site"
                    8 -> "Unmatched User"
                    9 -> "Daily Reader Cap Met"
                    10 -> "Daily Domain Cap Met"
                    else -> "No bid"
                }
                request.failWith(AdError(0, error))
                return
            }

            val bidCurrency = bid.currency
            this.bid = bid
            request.bidPrice = bid.price
            // A price below 0.001 counts as missing. Test mode substitutes 1.0 so the flow can go
            // on; otherwise the bid fails with cause 9.
            if (request.bidPrice < 0.001) {
                if (GlobalSettings.isTestMode()) {
                    request.bidPrice = 1.0
                } else {
                    failBid(9)
                    return
                }
            }

            request.bidResponse = getMarkupOrNull(bid, body)
            if (request.bidResponse.isNullOrEmpty()) {
                failBid(7)
                return
            }

            // An empty currency is accepted as USD; any other currency fails with cause 10.
            if (bidCurrency.isNotEmpty() && bidCurrency != "USD") {
                failBid(10)
                return
            }

            // The bid stays valid for 300000 ms, which is five minutes from now.
            expireTime = System.currentTimeMillis() + 300000
            request.onBidReady(this, null)
        } catch (e: Throwable) {
            onFetchError(e)
        }
    }

    override var creativeId: String?
        get() = bid?.json?.opt("crid")?.toString()
        set(value) {}

    /**
     * Valid while a response is held, the object is open, and expireTime is either unset or in the
     * future. On expiry it tells the listener, logging any exception the listener throws, and
     * sends a loss notice, which clears the bid when one is held.
     */
    final override fun isValid(): Boolean {
        if (adRequest.bidResponse != null && !isClosed()) {
            if (expireTime == 0L || expireTime > System.currentTimeMillis()) {
                return true
            }

            try {
                listener?.onAdExpired(this)
            } catch (e: Throwable) {
                LogUtils.log(this, "Expire ${Log.getStackTraceString(e)}", Log.ERROR)
            }

            notifyLoss(0.0, 2, 33)
        }
        return false
    }

    final override val isExpired: Boolean
        get() {
            // Has no side effects, and counts an unset expireTime as expired.
            if (adRequest.bidResponse != null) {
                if (expireTime != 0L && expireTime >= System.currentTimeMillis()) {
                    return false
                }
            }
            return true
        }

    override fun notifyLoss(winPrice: Double, cause: Int, winnerId: Int) {
        val bid = bid ?: return

        if (isClosed()) {
            LogUtils.log(this, "Operation Notice Loss not applied", Log.DEBUG)
            return
        }

        if (LogUtils.isLoggable(this, Log.DEBUG)) {
            val winnerName = MediationManager.getAdapterInfo(winnerId).name
            val price = GlobalSettings.priceFormat.format(winPrice)
            LogUtils.log(
                this, "Loss notice reason $cause, won $winnerName:$$price", Log.DEBUG
            )
        }

        // The loss request is sent only when getUrl returns a URL for lurl, given the win price
        // and the cause as text.
        bid.getUrl("lurl", winPrice, winPrice, cause.toString())?.let {
            HttpRequestTask(createRequest(it), this).run()
        }

        if (isBidTrackingEnabled()) {
            AdapterRegistry.createTask(20, adRequest.unitKey)?.run {
                addNativeAdEvent(adRequest)
                Scheduler.execute(this)
            }
        }

        clear()
    }

    override fun notifyWin(winner: AdRequest, winPrice: Double, adapter: Int) {
        // Keeps the highest win price seen and the adapter that reported it. If that price is not
        // above 0.0001, 80% of this bid's price is used instead: a bid of 2.0 gives a clearing
        // price of 1.6.
        if (clearingPrice < winPrice) {
            clearingReason = adapter
            clearingPrice = winPrice
        }
        priority = 10

        if (clearingPrice < 0.0001) clearingPrice = adRequest.bidPrice * 0.8

        if (LogUtils.isLoggable(this, Log.DEBUG)) {
            val bidPrice = "$${GlobalSettings.priceFormat.format(adRequest.bidPrice)}"
            val clearing = "$${GlobalSettings.priceFormat.format(clearingPrice)}"
            val winnerName = MediationManager.getAdapterInfo(clearingReason).name
            LogUtils.log(
                this, "Won notice $bidPrice, clearing price $clearing from $winnerName", Log.DEBUG
            )
        }

        bid?.run {
            getUrl("nurl", price, clearingPrice, "")?.let {
                HttpRequestTask(createRequest(it), this@BidRequest).run()
            }

            // The billing request is not sent here. It is attached to the winner under
            // cas_bid_bill, along with the creative id, the formatted markup and the auction id.
            getUrl("burl", price, clearingPrice, "")?.let {
                LogUtils.log(this@BidRequest, "Create billing url: $it", Log.VERBOSE)
                winner.addTrackingValue(HttpRequestTask(createRequest(it), this@BidRequest), "cas_bid_bill")
            }
            winner.addTrackingValue(this@BidRequest.creativeId, "cas_bid_crid")
            adRequest.bidResponse?.let { winner.bidResponse = formatMarkup(it, adRequest.bidPrice, winPrice, "") }
        }
        winner.addTrackingValue(auctionId, "cas_bid_auction_id")

        if (isBidTrackingEnabled()) {
            AdapterRegistry.createTask(19, adRequest.unitKey)?.run {
                addNativeAdEvent(adRequest)
                Scheduler.execute(this)
            }
        }

        winner.data = data
        // load_timeout is in seconds (default 50, so 50000 ms). The winner is scheduled after that
        // delay before loading starts, and clear runs last so that the bid fields above are read
        // first.
        val loadTimeout = data.manager.getConfig().getInt(50, "load_timeout") * 1000
        winner.prepare()
        Scheduler.postDelayed(loadTimeout, winner)
        winner.load()
        clear()
    }

    final override var revenuePrecision: Int
        get() = 1
        set(value) {}

    /**
     * Resets everything this object and its request hold for one bid, including the response that
     * isValid checks, so the object reads as invalid until the next bid.
     */
    final override fun clear() {
        expireTime = 0L
        auctionId = ""
        signalData = ""
        bid = null
        adRequest.bidResponse = null
        adRequest.bidPrice = 0.0
        super.clear()
    }

    final override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        if (isBidTrackingEnabled()) {
            AdapterRegistry.createTask(18, adRequest.unitKey)?.run {
                addNativeAdEvent(adRequest)
                // Adds adRequest.elapsedMillis as latency to the tracking body, which must be a
                // JsonWriter or the cast throws.
                val latency = adRequest.elapsedMillis
                val writer = body as JsonWriter
                writer.name("latency")
                writer.value(latency)
                Scheduler.execute(this)
            }
        }

        super.onAdLoaded(request, ad)
        this.ad = null
    }
}
