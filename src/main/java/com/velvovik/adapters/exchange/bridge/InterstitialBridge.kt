/*
 * Adapts an InterstitialView to the mediation interstitial contract. The constructor builds the
 * render view, registers a browser-close receiver on the application context, and derives the
 * ExchangeConfig from the request and the bid. load() renders that config with the bid.
 * showScreen() then displays either a video dialog or the controller's own presentation. destroy()
 * undoes the receiver registration and any dialog.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.api.rendering.InterstitialView
import com.velvovik.adapters.exchange.api.rendering.RenderViewListener
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingAdapter
import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest
import com.velvovik.adapters.exchange.rendering.models.AdModel
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BrowserCloseReceiver
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialKeyListener
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationListener
import com.velvovik.mediation.core.AdBridgeBase
import com.velvovik.mediation.core.AdRequestBase
import com.velvovik.mediation.core.InterstitialAdapter
import com.velvovik.mediation.core.LoadRequest
import com.velvovik.mediation.core.ViewDelegate
import com.velvovik.sdk.AdType
import java.lang.ref.WeakReference
import java.util.Timer

class InterstitialBridge @Throws(AdapterException::class) constructor(
    request: AdRequestBase,
    val bidding: BiddingRequest
) : AdBridgeBase(), InterstitialAdapter, ViewDelegate, BiddingAdapter {

    var currentRequest: AdRequestBase? = null
    val adView: InterstitialView
    val config: ExchangeConfig

    init {
        val view = InterstitialView(GlobalSettings.contextService.application)
        val renderListener = RenderViewListener(view, 0)
        // Any failure while wiring the render view or the receiver is rethrown as an
        // AdapterException carrying the full stack trace, so construction either completes or
        // throws.
        try {
            view.setScreenVisibility(view.visibility)
            val renderView = RenderView(view.context, renderListener, view, view.interstitialController)
            view.renderView = renderView
            val broadcastId = renderView.settings.broadcastId
            val receiver = BrowserCloseReceiver(broadcastId, view.broadcastListener)
            view.browserCloseReceiver = receiver
            val context = view.context
            val appContext = context.applicationContext
            // The receiver remembers the application context it was registered with, and destroy()
            // uses that same context to unregister it.
            receiver.context = appContext
            LocalBroadcastManager.getInstance(appContext)
                .registerReceiver(
                    view.browserCloseReceiver,
                    IntentFilter("com.velvovik.adapters.dsp.rendering.browser.close")
                )
        } catch (e: Exception) {
            throw AdapterException("AdView initialization failed: " + Log.getStackTraceString(e))
        }
        adView = view
        config = ExchangeConfig()
        val adRequest = request as AdRequest2
        // Rewarded is decided by the request's ad type, while the mode is decided only by whether
        // the bid is video.
        config.rewarded = adRequest.adType == AdType.REWARDED
        config.mode = if (bidding.isVideo)
            4
        else
            2
        config.requestId = adRequest.exchangeId()
    }

    override fun destroy() {
        super.destroy()
        val adView = adView
        adView.renderView?.destroy()
        val receiver = adView.browserCloseReceiver
        // Clearing the receiver's context and the view's reference means a second destroy() skips
        // the unregister step.
        if (receiver != null) {
            val context = receiver.context
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
                receiver.context = null
            }
            adView.browserCloseReceiver = null
        }
        val dialog = adView.dialog
        if (dialog != null) {
            dialog.hide()
            adView.dialog.cancel()
            adView.dialog.adContainer.removeAllViews()
        }
    }

    override fun load(request: LoadRequest) {
        currentRequest = request as AdRequest2
        adView.setInterstitialViewListener(this)
        adView.setPubBackGroundOpacity(1f)
        adView.renderView.render(config, bidding)
    }

    override fun showScreen(listener: MediationListener) {
        // Without a current activity, nothing is shown and the method returns silently.
        val activity = listener.contextService.getActivity() ?: return
        // The activity is held through a weak reference, so the render view does not keep it
        // reachable.
        adView.renderView.activityRef = WeakReference(activity)

        val controller = adView.interstitialController
        val model = controller.model as AdModel
        // The model's asRewarded flag follows the bid's video flag, not config.rewarded.
        model.asRewarded = bidding.isVideo
        model.requestId = config.requestId

        val rewarded = bidding.isVideo

        // Video bids get a fresh InterstitialDialog, and other bids are shown by the interstitial
        // controller.
        if (rewarded) {
            val isRewarded = config.rewarded
            val dialog = InterstitialDialog(activity, adView.interstitialController, adView)
            // The dialog's state is reset field by field before use. isPendingClosing is reset
            // here and then overwritten from the render view's dispatcher just before showing.
            dialog.isClosed = false
            dialog.isPendingClosing = false
            dialog.closeTask = null
            dialog.elapsedTime = 0
            dialog.skipOffset = -1
            dialog.isRewarded = isRewarded
            dialog.handler = Handler(Looper.getMainLooper())
            dialog.timer = Timer()
            // The reward layout is inflated only when config.rewarded is true, so a non-rewarded
            // video dialog has no reward layout.
            if (isRewarded) {
                dialog.rewardLayout =
                    LayoutInflater.from(activity).inflate(2131558620, null) as RelativeLayout
            }
            dialog.setOnKeyListener(InterstitialKeyListener())
            // Storing the dialog on the view lets destroy() find it later to hide, cancel and
            // empty it.
            adView.dialog = dialog
            dialog.showsVideo = true
            dialog.isPendingClosing = adView.renderView.dispatcher.isPendingClosing()
            val shownDialog = adView.dialog
            shownDialog.interstitialView = adView
            shownDialog.show()
        } else {
            controller.show(activity, adView)
        }
    }
}
