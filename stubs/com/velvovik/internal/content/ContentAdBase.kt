// Stand-in for the CAS mediation core's banner content base (ContentAdBase); the core is an ad service not in the tree.
// It loads the request's ad down the waterfall of the host stand-in (MediationCore), holds the loaded content and hands it
// to onContentLoaded on the main thread; a failed load goes to onLoadError, a failure of the shown ad to onContentFailed.
// [loaded] marks the content done (destroyed): it loads no more. Called members only.
package com.velvovik.internal.content

import android.content.Context
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.host.MediationCore
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.content.screen.a_2
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainRouter
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.IAdContentInfo
import com.velvovik.mediation.core.InteractiveDelivery
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdType
import com.velvovik.sdk.base.Main
import errors.AdError
import java.util.UUID

abstract class ContentAdBase internal constructor(context: Context, internal val request: BannerRequest) :
    ContentBase(request.format.name), MediationAdListener {
    var loading = false
    var loaded = false
    var loadedAd: IAdContentInfo? = null
    var isLoadRequested = false
    var loadCallback: ImpressionInfo? = null
    var adSettings: a_2.ImpressionListener? = null

    override val contextService: AdContext get() = GlobalSettings.adContext

    open fun startLoad(mode: Int, context: Context?) {
        isLoadRequested = true
        loadAd(request.format)
    }

    open fun selectLoader(adapter: MainAdAdapter) {
        logging.LogUtils.log(this, "Loads through the mediation of ${adapter.casId}", 3)
    }

    open fun loadAd(format: AdType) {
        val main = MainRouter.getFlowByIndex(request.priceFloor)
        if (main == null) {
            onLoadError(AdError.NOT_INITIALIZED)
            return
        }
        selectLoader(main)
        loading = true
        MediationCore.load(main.casId, format, request.bidResponse, object : AdRequest.Callback {
            override fun onAdLoaded(request: AdRequest, ad: Any) = Main.runOnUiThread {
                loading = false
                val content = Content(ad, request.network.getKey())
                // A content destroyed while loading drops the late ad.
                if (loaded) return@runOnUiThread content.destroy()
                releaseAd(false)
                loadedAd = content
                loadCallback = ImpressionInfo(ImpressionInfo.Source(content.sourceName), UUID.randomUUID().toString())
                onContentLoaded(content)
            }

            override fun onAdFailed(request: AdRequest, error: AdError) = Main.runOnUiThread {
                loading = false
                onLoadError(error)
            }
        })
    }

    /** Drops the held ad and destroys it; the view it gave stays until a new one replaces it. */
    open fun releaseAd(force: Boolean) {
        val ad = loadedAd ?: return
        loadedAd = null
        ad.destroy()
    }

    open fun destroyAd(showingAd: IAdContentInfo) {
        if (loadedAd === showingAd) loadedAd = null
        showingAd.destroy()
    }

    /** The host destroys the content: its ad goes and no load follows. */
    fun destroy() {
        loaded = true
        loadedAd?.let(::destroyAd)
    }

    abstract fun onContentLoaded(ad: IAdContentInfo)
    abstract fun onContentFailed(ad: IAdContentInfo, error: AdError?)
    abstract fun onLoadError(error: AdError)
    abstract fun onAdUpdated(ad: IAdContentInfo)
    abstract fun attachListener(impression: ImpressionInfo)

    override fun onAdDisplayed(ad: MediationAd) {
        loadCallback?.onDisplayed()
    }

    override fun onAdOpened(ad: MediationAd) = logging.LogUtils.log(this, "Opened", 3)
    override fun onAdClicked(ad: MediationAd) = logging.LogUtils.log(this, "Clicked", 3)
    override fun onAdClosed(ad: MediationAd) = logging.LogUtils.log(this, "Closed", 3)
    override fun onAdRewarded(ad: MediationAd) = logging.LogUtils.log(this, "Rewarded", 3)

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        loadedAd?.let { onContentFailed(it, error) }
    }

    /** A network's loaded banner as the core holds it: its view comes from the host. */
    private class Content(val ad: Any, override val sourceName: String) : IAdContentInfo, InteractiveDelivery {
        override fun setListener(listener: MediationAdListener) {
            (ad as? MediationAdBase)?.setListener(listener)
        }

        override fun createView(request: MediationRequest, listener: MediationAdListener) =
            MediationCore.bannerView(ad, request as BannerRequest, listener)

        override fun destroy() {
            (ad as? MediationAdBase)?.destroy()
        }
    }
}

/**
 * Stand-in for the CAS core's impression of a banner load: the network it came from and the load's id; [types] bit
 * 0x20 marks the content attached, bit 2 the ad displayed. Once bound, a display is reported through the content.
 */
class ImpressionInfo(val source: Source, val requestId: String) : com.velvovik.sdk.a_2 {
    class Source(val identifier: String)

    var types = 0
        private set
    private var content: ContentAdBase? = null

    fun setHasContent(type: Int) {
        types = types or type
    }

    fun bindAd(ad: IAdContentInfo, content: ContentAdBase) {
        this.content = content
    }

    fun onDisplayed() {
        setHasContent(2)
        content?.attachListener(this)
    }
}
