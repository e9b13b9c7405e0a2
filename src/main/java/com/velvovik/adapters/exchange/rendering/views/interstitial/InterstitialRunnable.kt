/*
 * Wraps one of many deferred jobs as a Runnable: run() picks a branch by kind and casts target to
 * the type that branch needs. The jobs cover consent platform setup, SDK initialization callbacks,
 * ad loading, bid fetching, view cleanup and close-button display. Most branches catch their own
 * failures and log them or forward them to the target's error callback, so run() itself seldom
 * throws except on a mismatched target type. The two secondary constructors fix the kind for
 * consent flows and web views so callers do not pass the number.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial

import app.errors.ErrorInfo as InitError

import flow.ConsentFlow

import http.HttpUtils

import app.errors.ErrorInfo as InitializationData

import logging.LogUtils

import tasks.PostedTask

import utils.CommonUtils

import android.app.Application
import android.util.Log
import android.view.ViewGroup

import androidx.lifecycle.g0_2

import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.rendering.models.HtmlCreativeModel
import com.velvovik.adapters.exchange.rendering.views.webview.AdWebView
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewBase
import com.velvovik.adapters.google.GoogleAdListener
import com.velvovik.adapters.google.GoogleBannerAd
import com.velvovik.adapters.mintegral.MintegralBannerAd
import com.velvovik.adapters.vungle.VungleNativeAd
import com.velvovik.internal.bidding.BidRequest as BidRequestHandler
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.internal.consent.SimpleGdprPlatform
import com.velvovik.internal.consent.UmpPlatformFactory
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.ContentLoadException as LoadException
import com.velvovik.internal.content.banner.BannerAdView
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.internal.content.screen.ScreenContent
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.base.SdkHandler
import com.velvovik.sdk.nativead.NativeAdTextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.B0_2
import com.inmobi.media.Ci
import com.inmobi.media.E2_2
import com.inmobi.media.L4_2
import com.inmobi.media.Lo
import com.inmobi.media.V8_2
import com.inmobi.media.Y5_2
import com.inmobi.media.a2_2
import com.mbridge.msdk.out.MBBannerView
import com.vungle.ads.VungleBannerView

import java.lang.ref.WeakReference
import java.util.ArrayList

class InterstitialRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Fixing kind at 11 routes run() into the consent platform setup branch.
     */
    constructor(flow: ConsentFlow) : this(flow, 11)

    /**
     * Fixing kind at 2 routes run() into the creative-loaded branch for this web view.
     */
    constructor(webView: AdWebView, message: String) : this(webView, 2)

    /**
     * A kind with no branch of its own, including any value outside 0 to 28, falls through to the
     * final branch and must have an a2_2 target.
     */
    override fun run() {
        when (kind) {
        28 -> V8_2.a(target as Y5_2)
        27 -> Lo.a(target as Lo)
        26 -> L4_2.a(target as L4_2)
        25 -> E2_2.a(target as E2_2)
        24 -> Ci.a(target as Ci)
        23 -> B0_2.a(target as B0_2)
        22 -> InMobiAudio.a(target as InMobiAudio)
        21 -> FirebaseInstallations.d(target as FirebaseInstallations)
        20 -> TransactionRunner.b(target as TransactionRunner)
        19 -> (target as ListenerRegistration).remove()
        18 -> {
            target as MainAdAdapter
            // Nothing happens if no listeners are registered.
            target.initListeners?.let { listeners ->
                val message = target.initMessage
                var error: InitError? = target.initError
                // If no error was recorded, a default error is built from the config's error
                // message with code 6.
                if (error == null) {
                    error = InitializationData(target.config.errorMessage, 6)
                }
                val managerId = (target.owner.manager as MediationManager).managerId
                val privacy = ServiceLocator.privacy
                // The consent check runs only when user consent is not 1, the consent manager
                // status is 3 or lower, and the regulation is not "ccpa".
                if (privacy.userConsent != 1 && ServiceLocator.consentManager.status <= 3 && privacy.regulation != "ccpa") {
                    privacy.isConsentRequired()
                }
                val initState = InitializationData(message, error)
                // Each listener is called inside its own try block, so a throwing listener is
                // logged at level 6 and the remaining listeners still run.
                listeners.forEach { listener ->
                    try {
                        listener.onInitialized(initState)
                    } catch (t: Throwable) {
                        LogUtils.log(target, "Init listener ${Log.getStackTraceString(t)}", 6)
                    }
                }
                // The listeners are cleared only when the state carries no cause, so after a
                // failed initialization they stay registered and are notified again on a later
                // run.
                if (initState.cause == null) {
                    target.initListeners = null
                }
            }
        }
        17 -> {
            target as ContentLoader
            target.handleResult(target.source.payload)
        }
        16 -> {
            @Suppress("UNCHECKED_CAST")
            val iterator: Iterator<NativeAdLoader> = (target as ArrayList<NativeAdLoader>).iterator()
            while (iterator.hasNext()) {
                iterator.next().destroy()
            }
        }

        15 -> {
            target as NativeAdLoader
            try {
                target.loadSourceAd()
            } catch (e: Throwable) {
                // Any throwable from loading, including errors, is wrapped in a LoadException and
                // reported through the loader's own onError instead of escaping run().
                target.onError(LoadException("Load source ad failed", e))
            }
        }

        14 -> {
            target as ScreenContent
            val view = target.contentView
            CommonUtils.dispose(view)
        }

        13 -> {
            target as NativeAdTextView
            target.setSelected(true)
        }

        12 -> (target as BannerAdView).retryIfNeeded()
        11 -> {
            val config = ServiceLocator.consentManager
            target as ConsentFlow
            val usIS = target.settings
            // The pending flow is cleared first so it is dropped on every exit path below.
            config.pendingFlow = null
            // If a platform already exists, the flow finishes with code 13 and no new platform is
            // built.
            if (config.platform != null) {
                config.completeFlow(13)
                return
            }
            val mode = config.platformMode
            // In mode 0 no platform is created. The status becomes 5 when consent is required and
            // 4 when it is not, and the flow completes with that code.
            if (mode == 0) {
                config.logStatus(5)
                var code = 5
                if (!ServiceLocator.privacy.isConsentRequired()) {
                    code = 4
                }
                config.status = code
                config.completeFlow(code)
                return
            }
            val context = ServiceLocator.contextHolder.value as Application?
            if (context == null) {
                config.logStatus(12)
                config.completeFlow(12)
                return
            }
            val gdprPlatform: ConsentPlatform = run platform@{
                // Mode 2 uses the Google User Messaging Platform when its class is present at
                // runtime and creation succeeds. A missing class or a failed creation falls back
                // to the simple GDPR platform, as does any mode other than 0 or 2.
                if (mode == 2) {
                    if (CommonUtils.findClass("com.google.android.ump.UserMessagingPlatform") != null) {
                        LogUtils.log(config, "Create Google User Messaging platform", 3)
                        try {
                            return@platform UmpPlatformFactory.create(context)
                        } catch (e: Exception) {
                            LogUtils.log(config, "Failed ${Log.getStackTraceString(e)}", 5)
                        }
                    }
                    LogUtils.log(config, "Google User Messaging platform not included in build", 3)
                }
                LogUtils.log(config, "Create Simple GDPR platform", 3)
                SimpleGdprPlatform()
            }
            // The platform is configured, given state 3, and stored on the manager before it is
            // posted, so later flows see it and take the code 13 path.
            gdprPlatform.settings = usIS
            gdprPlatform.callback = null
            gdprPlatform.state = 3
            config.platform = gdprPlatform
            config.platformCreated = true
            SdkHandler.post(gdprPlatform)
        }

        10 -> {
            target as BidRequestHandler
            // Any throwable while building, sending or handling the bid request goes to
            // onFetchError.
            try {
                LogUtils.log(target, "Fetch bid", 3)
                val facebookBid = target.buildRequestJson()
                val token = target.createRequest(target.endpoint)
                HttpUtils.setBody(token, facebookBid, target.getContentType())
                target.onResponse(HttpUtils.execute(token, target))
            } catch (e: Throwable) {
                target.onFetchError(e)
            }
        }

        9 -> (target as VungleBannerView).finishAd()
        8 -> {
            target as VungleNativeAd
            target.nativeAd.unregisterView()
        }

        7 -> {
            target as MintegralBannerAd
            // The pending action is cleared before the view is touched. The ad view is then
            // removed from its parent and added again at the end of that parent's children; a view
            // without a ViewGroup parent is left alone.
            target.pendingAction = null
            target.adView?.let { adView ->
                val parent = adView.parent as? ViewGroup
                if (parent != null) {
                    parent.removeView(adView)
                    parent.addView(adView)
                }
            }
        }

        6 -> (target as MBBannerView).release()
        5 -> {
            target as GoogleBannerAd
            // The listener is read before destroy() so its event wrapper can still be released
            // after the ad view is destroyed.
            val listener = (target.adView as AdView).getAdListener()
            val listener2 = listener as? GoogleAdListener
            (target.adView as AdView).destroy()
            listener2?.eventWrapper?.release()
        }

        // If the ad has been garbage-collected or has no listener, no impression is reported.
        4 -> (target as WeakReference<MediationAd>).get()?.let { owner ->
            owner.getListener()?.let { listener ->
                if (ServiceLocator.isDebugMode()) {
                    LogUtils.log(listener, "(D) Auto impression after delay", 2)
                }
                listener.onAdImpression(owner)
            }
        }

        3 -> {
            (target as MediationRewardedAdCallback).let {
                // Video completion is reported before the reward is granted.
                it.onVideoComplete()
                it.onUserEarnedReward()
            }
        }

        2 -> {
            val bid = (target as AdWebView).client.listener
            // When no listener is set, neither the loaded event nor the follow-up task happens.
            // Otherwise the tracker is told the creative loaded, and a kind-27 PostedTask is
            // queued on the model's view.
            if (bid != null) {
                bid as HtmlCreativeModel
                bid.interaction.tracker.onLoaded()
                (bid.view as WebViewBase).post(PostedTask(bid, 27))
            }
        }

        1 -> {
            target as WebViewBase
            try {
                target.initMraidExpanded()
            } catch (t: Exception) {
                ExchangeLogger.error(target.logTag, "initMraidExpanded failed: ${Log.getStackTraceString(t)}")
            }
        }

        0 -> {
            target as InterstitialController
            try {
                val inter = target.layout as InterstitialLayout
                if (inter.isDefaultClose) {
                    // A visibility of 0 is View.VISIBLE. The default close button is shown if it
                    // is enabled; otherwise the custom close view is shown, or the visibility is
                    // stored as pending when that view does not exist yet.
                    inter.closeButton.visibility = 0
                } else {
                    val closeLand = inter.customCloseView
                    if (closeLand != null) {
                        closeLand.visibility = 0
                    } else {
                        inter.pendingCloseVisibility = 0
                    }
                }
            } catch (t: Exception) {
                // A failure while showing the close control is only logged, so the interstitial
                // stays open without it.
                g0_2.u(t, StringBuilder("Failed to render custom close icon: "), "zr")
            }
        }
        else -> a2_2.a(target as a2_2)
        }
    }
}
