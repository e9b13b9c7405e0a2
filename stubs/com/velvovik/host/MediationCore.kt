// Stand-in for the CAS mediation core, an ad service that is not in the tree: it creates the network adapters by
// class name, initializes each through its AdapterInitializer (a demand source loads without init), loads an ad down the waterfall of the networks set
// for a CAS id (an exchange bridge renders the exchange's bid; a bidding source bids through its endpoint first), and shows it. It plays that core's part so the adapters' own init, load and show run.
package com.velvovik.host

import android.content.Context
import app.ads.NativeAd
import com.applovin.mediation.MaxAdFormat
import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.content.nativead.ScreenAdRequest
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.main.MainRouter
import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.AdBridgeBase
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.IMediationAdapter
import com.velvovik.mediation.core.LoadRequest
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationAdSource
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBidderAdapter
import com.velvovik.mediation.core.ScreenAdShowable
import com.velvovik.mediation.core.VideoLoaderListener
import com.velvovik.sdk.AdType
import errors.AdError
import networks.AdapterStatus
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object MediationCore {
    /** A network of the waterfall: its id, its adapter class and its settings ("placementId", app id keys). */
    class Network(val id: Int, val label: String, val className: String, val settings: Map<String, Any?>)

    private val initializers = ConcurrentHashMap<Int, AdapterInitializer>()

    /** Attaches to the app and starts the manager of [casId]; the networks are created and initialized on first load. */
    fun start(context: Context, casId: String, networks: List<Network>): MainAdAdapter {
        GlobalSettings.attach(context)
        val config = MainConfig(emptyMap(), networks.map { NetworkConfig(NetworkInfo(it.id, it.label), it.settings + ("class" to it.className)) })
        val main = MainAdAdapter(casId, config)
        main.initializer.requestAd(casId, null)?.startInitialization()
        return main
    }

    internal fun initializer(casId: String, network: NetworkConfig): AdapterInitializer {
        val info = network.description!!
        return initializers.getOrPut(info.id) {
            val adapter = Class.forName(network.getValue("class") as String).getDeclaredConstructor().newInstance() as IMediationAdapter
            AdapterStatus.register(info, adapter)
            AdapterInitializer().also { init ->
                init.adapterType = info.id
                init.adapterRef.set(adapter)
                init.reloadTask = casId
                (adapter as? MediationAdapter)?.bindInitRequest(init)
            }
        }
    }

    internal fun initializerOf(network: Int): AdapterInitializer? = initializers[network]

    /** Loads an ad of [format] for [casId], trying the networks in order until one fills. */
    internal fun load(casId: String, format: AdType, bid: String?, callback: AdRequest.Callback) {
        val main = MainRouter.getFlowByIndex(casId)
        val networks = (main?.initializer?.retryCount as? MainConfig)?.networks.orEmpty()
        loadFrom(casId, format, bid, networks, 0, callback)
    }

    private fun loadFrom(casId: String, format: AdType, bid: String?, networks: List<NetworkConfig>, index: Int, callback: AdRequest.Callback) {
        if (index >= networks.size) {
            callback.onAdFailed(AdRequest(format, casId), AdError.NO_FILL)
            return
        }
        val network = networks[index]
        val request = when {
            format.isBannerType() -> BannerRequest(format, casId)
            format == AdType.NATIVE -> NativeAdRequest(casId)
            else -> ScreenAdRequest(format, casId)
        }
        request.placementId = network.getValue("placementId")?.toString().orEmpty()
        request.bidResponse = bid
        request.network = network
        request.callback = object : AdRequest.Callback by callback {
            override fun onAdFailed(request: AdRequest, error: AdError) =
                loadFrom(casId, format, bid, networks, index + 1, callback)
        }
        val source = Class.forName(network.getValue("class") as String)
        if (BidRequest::class.java.isAssignableFrom(source)) {
            auction(casId, format, network, request as AdRequest2, source, callback) { loadFrom(casId, format, bid, networks, index + 1, callback) }
            return
        }
        if (bid != null && (AdBridgeBase::class.java.isAssignableFrom(source) || VideoLoaderListener::class.java.isAssignableFrom(source))) {
            // An exchange bridge renders the exchange's own bid: it is built from the request and that bid, a native
            // loader from the parsed native ad (it delivers by itself), any other bridge from the bid, then loaded.
            val json = JSONObject(bid)
            try {
                val constructor = source.constructors.first()
                val ad = if (constructor.parameterTypes[1] == NativeAd::class.java) NativeAd(json) else BiddingRequest(json)
                (constructor.newInstance(request, ad) as? AdBridgeBase)?.loadAd(request as LoadRequest)
            } catch (e: ReflectiveOperationException) {
                request.fail(AdError(AdError.CODE_NO_FILL, (e.cause ?: e).message))
            }
            return
        }
        if (MediationAdSource::class.java.isAssignableFrom(source)) {
            // A demand source has no adapter to initialize: a new one loads each request.
            // A MAX ad source takes the MAX format of the ad it loads, a MAX native loader its request.
            val args = source.constructors.first().parameterTypes.map {
                if (it == MaxAdFormat::class.java) MaxAdFormat.formatFromString(format.name) else request
            }
            (source.constructors.first().newInstance(*args.toTypedArray()) as MediationAdSource).load(request)
            return
        }
        val init = initializer(casId, network)
        init.requestAd(casId, object : NativeAdLoader {
            override fun onInitSuccess() = dispatch(init.getAdapter() as MediationAdapter, request)
            override fun onError(error: AdError) = request.fail(error)
        })?.startInitialization()
    }

    /**
     * A bidding source of the network bids for the request through its endpoint. The core runs the
     * auction for one bidder: a bid wins at the network's "floor" price (default 0.01) and its
     * markup loads into the main request, which answers [callback]; no bid goes on to [next].
     */
    private fun auction(casId: String, format: AdType, network: NetworkConfig, request: AdRequest2, source: Class<*>,
                    callback: AdRequest.Callback, next: () -> Unit) {
        val init = AdapterInitializer().also {
            it.adapterType = network.description!!.id
            it.retryCount = network
            it.appId = network.getValue("appId")?.toString().orEmpty()
        }
        val unit = source.constructors.first().newInstance(MediationData(MediationManager(init)), request, init) as BidRequest
        val floor = (network.getValue("floor") as? Number)?.toDouble() ?: 0.01
        request.callback = object : AdRequest.Callback {
            override fun onAdLoaded(request: AdRequest, ad: Any) = unit.notifyWin(request.mainRequest!!, floor, network.description!!.id)
            override fun onAdFailed(request: AdRequest, error: AdError) = next()
        }
        val main = AdRequest(format, casId).also { it.network = network; it.callback = callback }
        unit.requestBid(main, java.util.UUID.randomUUID().toString(), floor)
    }

    /** Loads a won bid: the stand-in renders nothing, the bid's markup is the loaded ad. */
    internal fun loadBid(request: AdRequest) {
        request.bidResponse?.let { request.onAdLoaded(it) } ?: request.fail(AdError.NO_FILL)
    }

    private fun dispatch(adapter: MediationAdapter, request: AdRequest) {
        val format = request.format
        when {
            request.bidResponse != null && adapter !is MediationBidderAdapter -> adapter.fetchAdBid(request)
            format.isBannerType() -> adapter.loadAd(request as com.velvovik.mediation.core.MediationBannerRequest)
            format == AdType.INTERSTITIAL -> adapter.loadAd(request as com.velvovik.mediation.core.MediationInterstitialRequest)
            format == AdType.REWARDED -> adapter.loadAd(request as com.velvovik.mediation.core.MediationRewardedRequest)
            format == AdType.APP_OPEN -> adapter.loadAd(request as com.velvovik.mediation.core.MediationAppOpenRequest)
            else -> request.fail(AdError(AdError.CODE_CONFIGURATION, "Format $format not mediated"))
        }
    }

    /** Shows a loaded full-screen ad; its events go to [listener]. */
    fun show(ad: Any, listener: MediationAdListener) {
        (ad as? MediationAdBase)?.setListener(listener)
        (ad as ScreenAdShowable).showScreen(listener)
    }

    /** Gives the view of a loaded banner for its request. */
    internal fun bannerView(ad: Any, request: BannerRequest, listener: MediationAdListener): android.view.View {
        (ad as? MediationAdBase)?.setListener(listener)
        return (ad as BannerViewProvider).createView(request, listener)
    }
}
