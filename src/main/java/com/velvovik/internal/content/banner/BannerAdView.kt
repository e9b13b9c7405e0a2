/*
 * Shows banner ads inside a host BannerView. It loads through the ContentAdBase flow, places the
 * rendered ad view in the container and reports results to the refresher listener. In edit mode it
 * only shows a colored placeholder sized to the request and reports loaded without loading
 * anything. After a render, viewListener is attached when the container is on screen. Failures,
 * render errors and load errors release the current ad and may start a new load through
 * retryIfNeeded. The BannerRequest given to the base holds the size, format and priceFloor used
 * throughout.
 */
package com.velvovik.internal.content.banner

import errors.AdError
import ads.AdSize
import app.ads.NetworkModule as AdViewListener

import banner.CasBannerView as BannerView
import adview.ExternalMediationRepository

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velvovik.internal.content.ContentAdBase
import com.velvovik.internal.content.ContentLoadException
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.services.AdsSettings
import com.velvovik.internal.services.ReportTask
import com.velvovik.mediation.core.IAdContentInfo
import com.velvovik.mediation.core.InteractiveDelivery
import com.velvovik.mediation.core.SingleAdContent
import com.velvovik.sdk.AdType
import com.velvovik.sdk.base.Main

import logging.LogUtils

import app.ads.NetworkModule

import notifier.AdViewNotifier

import views.ViewUtils

class BannerAdView internal constructor(
    context: Context,
    view: BannerView,
    itemId: String
) : ContentAdBase(context, BannerRequest(AdType.BANNER, itemId)) {

    /**
     * Receives failure callbacks; reportLoaded and onAdUpdated act only while both this and
     * container are set.
     */
    var refresher: AdViewListener? = null

    val container: BannerView? = view

    /**
     * Tracks the on-screen session. Its attempts counter is reset to zero on each render, and on a
     * load error that keeps the current ad.
     */
    val viewListener = LoadSession(this)

    /**
     * Banner height from the main config, recorded once the main adapter is initialized; it stays
     * -1 until then. currentHeight takes the value only when it is above -1.
     */
    var adapterHeight = -1
    @Volatile
    var currentHeight = -1

    val bannerSize: AdSize
        get() = (request as BannerRequest).adSize

    /**
     * In edit mode the container gets a placeholder TextView. An adaptive size is first replaced
     * by AdSize.DEFAULT_SIZE, then dp is converted to px with rounding; for example 50 dp at
     * density 2.0 gives 100.5, truncated to 100.
     */
    init {
        val defaultSize = AdSize.DEFAULT_SIZE
        if (view.isInEditMode) {
                val mock = TextView(context)
                mock.setBackgroundColor(Color.rgb(0, 196, 147))
                mock.setTextColor(Color.BLACK)
                mock.text = "CAS Banner View"
                mock.gravity = Gravity.CENTER
                if (bannerSize.isAdaptive()) (request as BannerRequest).setSize(defaultSize)
                val size = bannerSize
                val density = context.resources.displayMetrics.density
                val height = (size.height * density + 0.5f).toInt()
                val point = Point((size.width * density + 0.5f).toInt(), height)
                view.addView(mock, point.x, point.y)
        }
    }

    /**
     * In edit mode the placeholder is resized to the current banner size in pixels and the load is
     * reported at once; otherwise the base load runs with a null context.
     */
    override fun startLoad(mode: Int, context: Context?) {
        val container = container
        if (container != null && container.isInEditMode) {
            val mock = container.getChildAt(0)
            if (mock != null) {
                val size = bannerSize
                val params = mock.layoutParams
                params.width = size.widthInPixels(container.context)
                params.height = size.heightInPixels(container.context)
                mock.layoutParams = params
            }
            reportLoaded()
            return
        }
        super.startLoad(mode, null)
    }

    /**
     * Forwards the impression only when bit 0x20 (32) is set in its types; errors from the
     * listener are logged, not thrown.
     */
    override fun attachListener(impression: ImpressionInfo) {
        if ((impression.types and 0x20) == 32) {
            try {
                adSettings?.onAdImpression(impression)
            } catch (t: Throwable) {
                LogUtils.log(this, "On Ad View impression " + Log.getStackTraceString(t), 6)
            }
        }
    }

    override fun selectLoader(adapter: MainAdAdapter) {
        super.selectLoader(adapter)
        if (adapter.isInitialized) {
            val height = (adapter.initializer.retryCount as MainConfig).bannerHeight
            adapterHeight = height
            if (height > -1) {
                currentHeight = height
            }
        }
    }

    /**
     * With no container the ad is destroyed and released. Otherwise the ad's view is removed from
     * any old parent, replaces the container's children and is made visible before the load is
     * reported.
     */
    override fun onContentLoaded(ad: IAdContentInfo) {
        val container = container
        if (container == null) {
            try {
                ad.destroy()
            } catch (t: Throwable) {
                LogUtils.log(this, "On Destroy ad " + Log.getStackTraceString(t), 6)
            }
            super.releaseAd(false)
            return
        }
        viewListener.attempts = 0
        try {
            val content = ad as InteractiveDelivery
            ad.setListener(this)
            val view = content.createView(
                    request as BannerRequest,
                    this
            )
            ViewUtils.removeFromParent(view)
            try {
                container.removeAllViews()
            } catch (t: Throwable) {
                LogUtils.log(this, "Remove all child " + Log.getStackTraceString(t), 6)
            }
            container.addView(view)
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }

            reportLoaded()

            // The impression gets content flag 32, and the impression listener is attached right
            // away if bit 2 is already set.
            val impression = loadCallback
            if (impression != null) {
                impression.setHasContent(32)
                if ((impression.types and 2) == 2) attachListener(impression)
            }
            loadCallback?.bindAd(ad, this)

            // The session is attached only when the container is in a visible window and its
            // parent, if that is a ViewGroup, is shown.
            if (container.parent != null && container.visibility == View.VISIBLE
                && container.windowVisibility == View.VISIBLE) {
                val parent = container.parent as? ViewGroup
                if (parent == null || parent.isShown) {
                    viewListener.attach(this)
                    retryIfNeeded()
                }
            }

            if (AdsSettings.isAdAppRequired() && LogUtils.isDebugEnabled(this, 2)) {
                val infoLog = StringBuilder("\n")
                appendViewTree(infoLog, container, "", true, 1)
                LogUtils.log(this, infoLog.toString(), 2)
            }
        } catch (t: Throwable) {
            // A render failure is reported on a background thread with the request's priceFloor
            // and format; then the ad is released and a new load starts with mode 3.
            LogUtils.log(this, "Render banner ad failed " + Log.getStackTraceString(t), 5)
            val impression = loadCallback
            if (impression != null) {
                val bannerRequest = request as BannerRequest
                Main.runInBackground(ReportTask(16, bannerRequest.priceFloor,
                        ContentLoadException("Render banner ad failed", t), bannerRequest.format,
                        impression.source.identifier, impression.requestId, 64))
            }
            super.releaseAd(false)
            startLoad(3, null)
        }
    }

    /**
     * Releases the failed ad, tells the listener and may start another load.
     */
    override fun onContentFailed(ad: IAdContentInfo, error: AdError?) {
        val message = "Failed: $error"
        if (LogUtils.isDebugEnabled(this, 5)) {
            LogUtils.log(this, ad.sourceName + ": " + message, 5)
        }
        super.releaseAd(false)
        notifyFailed(error)
        retryIfNeeded()
    }

    /**
     * Ignored while a load is running or an ad is loaded. A SingleAdContent that is still held is
     * first released on the UI thread, and loading starts again from a background thread. An empty
     * priceFloor is filled from the active external mediator's casId.
     */
    override fun loadAd(format: AdType) {
        if (!loading && !loaded) {
            val ad = loadedAd
            if (ad != null && ad is SingleAdContent) {
                if (LogUtils.isDebugEnabled(this, 3)) {
                    LogUtils.log(this, ad.sourceName + ": Single Ad destroy before load new ad", 3)
                }
                Main.runOnUiThread {
                    super.releaseAd(false)
                    Main.runInBackground { loadAd(format) }
                }
                return
            }
            val bannerRequest = request as BannerRequest
            if (bannerRequest.priceFloor.isEmpty()) {
                val mediator = ExternalMediationRepository.activeMediator
                if (mediator != null) {
                    bannerRequest.priceFloor = mediator.casId as String
                }
            }
            super.loadAd(bannerRequest.format)
            return
        }
        LogUtils.log(this, "Loading Ad in progress, please wait for the load response", 3)
    }

    /**
     * A forced release is ignored here; only non-forced releases reach the base.
     */
    override fun releaseAd(force: Boolean) {
        if (force) {
            return
        }
        super.releaseAd(false)
    }

    /**
     * Code 1 drops the current ad. If no ad remains, the failure is reported; otherwise the kept
     * ad stays on screen and the load is reported as done.
     */
    override fun onLoadError(error: AdError) {
        if (error.code == 1) {
            super.releaseAd(false)
        }
        if (loadedAd == null) {
            notifyFailed(error)
            return
        }
        viewListener.attempts = 0
        reportLoaded()
    }

    /**
     * Detaches the session and clears the container before the base destroys the ad.
     */
    override fun destroyAd(showingAd: IAdContentInfo) {
        viewListener.detach()
        try {
            container?.removeAllViews()
        } catch (t: Throwable) {
            LogUtils.log(this, "Remove all child views " + Log.getStackTraceString(t), 6)
        }
        super.destroyAd(showingAd)
    }

    override fun onAdUpdated(ad: IAdContentInfo) {
        if (refresher != null && container != null) {
            // Reads the shared notifier handler only
            AdViewNotifier.defaultHandler
        }
    }

    override fun getLogTag(): String {
        return super.getLogTag() + bannerSize
    }

    /**
     * Errors from the listener are logged so they do not break the load flow.
     */
    fun notifyFailed(error: AdError?) {
        try {
            val listener = refresher
            if (listener != null) {
                val container = container
                if (container != null) {
                    (listener as NetworkModule).onAdViewFailed(container, error)
                    return
                }
            }
        } catch (t: Throwable) {
            LogUtils.log(this, "Ad View Failed " + Log.getStackTraceString(t), 6)
        }
    }

    fun reportLoaded() {
        try {
            if (refresher != null && container != null) {
                // Reads the shared notifier handler only
                AdViewNotifier.defaultHandler
                return
            }
        } catch (t: Throwable) {
            LogUtils.log(this, "On Ad View Loaded " + Log.getStackTraceString(t), 6)
        }
    }

    /**
     * Restarts loading with mode 1 only when a load was requested, nothing is loading or loaded,
     * no ad is held, and either a priceFloor is set or an external mediator is active.
     */
    fun retryIfNeeded() {
        if (isLoadRequested
                && !loading
                && !loaded
                && loadedAd == null
                && ((request as BannerRequest).priceFloor.isNotEmpty()
                    || ExternalMediationRepository.activeMediator != null)) {
            startLoad(1, null)
        }
    }

    companion object {
        // Writes the view hierarchy up to depth 4 as a tree for debug logging
        @JvmStatic
        fun appendViewTree(builder: StringBuilder, view: View, prefix: String, isLast: Boolean, depth: Int) {
            // Calls deeper than 4 return at once, and children are visited only below depth 4, so
            // a call at depth 1 prints four levels.
            if (depth > 4) return
            val branch = if (isLast) "\u2514\u2500\u2500 " else "\u251c\u2500\u2500 "
            val layoutParams = view.layoutParams
            // Views without layout params show -1 for width and height.
            val width = layoutParams?.width ?: -1
            val height = layoutParams?.height ?: -1
            val tagText = view.tag?.toString()?.let { " tag=$it" } ?: ""
            var idText = ""
            // -1 is View.NO_ID. If the resource name lookup fails, the numeric id is printed
            // instead.
            if (view.id != -1) {
                idText = try {
                    " id=" + view.resources.getResourceEntryName(view.id)
                } catch (e: Exception) {
                    " id=" + view.id
                }
            }
            builder.append(prefix)
            builder.append(branch)
            builder.append(view.javaClass.simpleName + " (w=" + width + ", h=" + height + ")" + idText + tagText + "\n")
            if (view is ViewGroup && depth < 4) {
                // Children of a node that is not last keep a vertical bar in their prefix, so the
                // branch lines stay connected.
                val childPrefix = prefix + if (isLast) "    " else "\u2502   "
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    appendViewTree(builder, child, childPrefix, i == view.childCount - 1, 1 + depth)
                }
            }
        }
    }

}
