/*
 * Dispatches one deferred call, chosen by an integer selector, on four untyped objects stored at
 * construction. run() casts those objects to the types the selected branch expects and either
 * forwards them to a single call or runs a longer inline routine: reflective proxy invocations, a
 * text-classification match, ad-view creation and MRAID-style expand handling. Nothing is shared
 * between runs beyond the immutable constructor fields, so a task can be run more than once with
 * the same inputs. A branch whose casts do not match its arguments throws ClassCastException from
 * run unless that cast sits inside the branch's own try.
 */
package app.tasks

import app.state.GetMeState
import app.dispatch2.ViewRouter
import androidx.work.impl.model.WorkGenerationalId as WorkConfig
import app.callbacks.SwitchCallback
import app.safety.ErrorReporter
import logging.LogUtils
import app.matching.ButtonTextMatcher
import app.matching.TextMatchLogger
import app.matching.TextMatchUtils
import app.ml.TextClassifier
import app.proxy.ProxyFactory
import app.requests.RequestHolder
import app.sdk.SdkContext
import androidx.work.Configuration as WorkStore
import androidx.work.impl.Scheduler as WorkListener
import work.WorkScheduler
import app.execution.WorkCallback
import app.execution.WorkExecutor
import app.execution.WorkRequest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.g0_2
import androidx.work.impl.WorkDatabase
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.m0_2
import com.applovin.impl.p2_2
import com.applovin.impl.s1_2
import com.applovin.impl.v2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.inmobi.media.Ha_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ca
import com.ironsource.L2_2
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.f3_2
import com.yandex.div.core.images.DivImageDownloadCallback
import java.io.File
import java.util.ArrayList
import java.util.Locale
import org.json.JSONObject
import yads.co1
import yads.do1
import yads.in1
import yads.oh0
import yads.zn1
import kotlin.jvm.internal.C_2

/**
 * Runnable that performs one of several deferred calls, chosen by [kind],
 * on the four objects it was created with.
 */
class SwitchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    /**
     * Branches 0, 1 and 3 skip all work when ErrorReporter marks their class as blocked, and they
     * report failures instead of throwing. Most other branches let callee exceptions propagate to
     * whoever runs the task.
     */
    override fun run() {
        // The fields are read-only vals, so these locals are short aliases used by the casts
        // below.
        val a = first; val b = second; val c = third; val d = fourth
        // Any kind outside 0 to 28 falls into the else branch, which still requires its own
        // argument types.
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a wrong argument type escapes run instead of
                // being reported.
                val pb = a as ProxyBinding
                val handler = b as Runnable
                val proxyArgs = c as ProxyArgs
                val handle = d as ArrayList<*>
                // The block check is made against the ProxyBinding class, and any failure inside
                // is reported against that same class.
                if (!ErrorReporter.isBlocked(ProxyBinding::class.java)) {
                    try {
                        val iface = pb.callbackInterface
                        // The dynamic proxy implements the binding's callback interface and is
                        // defined in that interface's own class loader. ProxyFactory, given the
                        // binding, the handler and mode 2, receives every call made on the proxy.
                        val proxy = java.lang.reflect.Proxy.newProxyInstance(iface.classLoader, arrayOf(iface), ProxyFactory(pb, handler, 2))
                        // The parameter value is built from the proxy arguments and the list
                        // before the target is resolved, so a builder failure stops the
                        // invocation.
                        val value = pb.paramsBuilder.build(proxyArgs, handle)
                        val cls = pb.targetClass
                        val mid = pb.targetMethod
                        // The per-instance block check and the getter failure both yield a null
                        // receiver, and the reflective call still goes ahead with null.
                        val inst = if (!ErrorReporter.isBlocked(pb)) {
                            try { pb.instance } catch (e: Throwable) { ErrorReporter.report(pb, e); null }
                        } else null
                        // Both the built parameters and the proxy are passed to the target method,
                        // so the callee can call back through the proxy.
                        ReflectionInvoker.invoke(cls, mid, inst, value, proxy)
                    } catch (e: Throwable) {
                        ErrorReporter.report(ProxyBinding::class.java, e)
                    }
                }
            }
            1 -> {
                val ph = a as ProxyHolder
                val handler = b as Runnable
                val proxyArgs = c as ProxyArgs
                val handle = d as ArrayList<*>
                // Mirrors kind 0, except that the handler is wrapped in a one-element array and
                // ProxyFactory runs in mode 3.
                if (!ErrorReporter.isBlocked(ProxyHolder::class.java)) {
                    try {
                        val iface = ph.callbackInterface
                        val proxy = java.lang.reflect.Proxy.newProxyInstance(iface.classLoader, arrayOf(iface), ProxyFactory(ph, arrayOf<Any?>(handler), 3))
                        val value = ph.createParams(proxyArgs, handle)
                        // A null result from createParams cancels the invocation silently, with no
                        // report.
                        if (value != null) {
                            val cls = ph.targetClass
                            val mid = ph.targetMethod
                            val inst = if (!ErrorReporter.isBlocked(ph)) {
                                try { ph.instance } catch (e: Throwable) { ErrorReporter.report(ph, e); null }
                            } else null
                            ReflectionInvoker.invoke(cls, mid, inst, value, proxy)
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(ProxyHolder::class.java, e)
                    }
                }
            }
            2 -> {
                val requests = a as List<*>
                // Each request is handed the generational id before the whole list is scheduled. A
                // non-Scheduler element throws partway through, leaving earlier ones handled and
                // scheduling skipped.
                for (req in requests) {
                    (req as WorkListener).handle((b as WorkConfig).id)
                }
                WorkScheduler.schedule(c as WorkStore, d as WorkDatabase, requests)
            }
            3 -> {
                val ptr = a as JSONObject
                val node = b as String
                val marker = c as ButtonTextMatcher
                val target = d as String
                // The inner catch swallows every Exception without a report, so only non-Exception
                // Throwables such as Errors reach ErrorReporter.
                if (!ErrorReporter.isBlocked(ButtonTextMatcher::class.java)) {
                    try {
                        try {
                            // The language code is lowercased with the default locale and keys
                            // both feature extraction and sentence building.
                            val lang = GetMeState.read(SdkContext.get()).lowercase(Locale.getDefault())
                            val patterns = TextMatchUtils.extractFeatures(lang, ptr)
                            val sentence = TextMatchUtils.buildText(node, marker.pageName, lang)
                            // A null feature set from the JSON skips classification entirely, but
                            // buildText above has already run.
                            if (patterns != null) {
                                // The classifier gets one feature set and one sentence, so only
                                // the first output label is read.
                                val out = TextClassifier.predict(2, arrayOf(patterns), arrayOf(sentence))
                                if (out != null) {
                                    val label = out[0]
                                    // Every prediction is logged against the target, including
                                    // "other", before filtering.
                                    TextMatchLogger.log(target, label)
                                    // Only labels other than "other" are saved, together with the
                                    // node text and the features that produced them.
                                    if (label != "other") {
                                        ButtonTextMatcher.processedTexts
                                        TextMatchUtils.saveMatch(label, node, patterns)
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                    } catch (e: Throwable) {
                        ErrorReporter.report(ButtonTextMatcher::class.java, e)
                    }
                }
            }
            // Kinds 4 to 20 and 25 onward only cast and forward, with no block check or catch, so
            // callee exceptions leave run.
            4 -> {
                val runner = a as co1
                runner.a(b as do1, c as zn1, d as in1)
            }
            5 -> {
                oh0.a(a as C_2, b as oh0, c as String, d as DivImageDownloadCallback)
            }
            6 -> {
                val executor = b as WorkExecutor
                // Only the id of the request holder is forwarded, not the holder itself.
                executor.execute((a as RequestHolder).id, c as WorkRequest, d as WorkCallback)
            }
            7 -> {
                InMobiAdapter.e(a as Context, b as String, c as InMobiAdapter, d as InMobiInitListener)
            }
            8 -> {
                g1_2.c(a as g1_2, b as AppLovinNativeAdImpl, c as Activity, d as Uri)
            }
            9 -> {
                g1_2.d(a as g1_2, b as com.applovin.impl.adview.a_2, c as Activity, d as Uri)
            }
            10 -> {
                g2_2.a(a as g2_2, b as String, c as f2_2, d as JSONObject)
            }
            11 -> {
                com.applovin.impl.j_2.a(a as com.applovin.impl.j_2, b as com.applovin.impl.j_2.b_2, c as String, d as String)
            }
            12 -> {
                MaxFullscreenAdImpl.r(a as MaxFullscreenAdImpl, b as Activity, c as Context, d as com.applovin.impl.i_2)
            }
            13 -> {
                MaxFullscreenAdImpl.m(a as MaxFullscreenAdImpl, b as String, c as String, d as Activity)
            }
            14 -> {
                // The stored order differs from the call order: the ViewGroup held second is
                // passed last.
                p2_2.d(a as p2_2, c as Activity, d as AppLovinFullscreenAdViewObserver, b as ViewGroup)
            }
            15 -> {
                val form = a as com.applovin.impl.privacy.cmp.a_2
                val observer = b as FormError
                // The form and error objects held first and second are passed as the last two
                // arguments.
                com.applovin.impl.privacy.cmp.a_2.f(c as m0_2, d as com.applovin.impl.privacy.cmp.a_2.a_3, form, observer)
            }
            16 -> {
                s1_2.e(a as s1_2, b as String, c as String, d as Throwable)
            }
            17 -> {
                EventServiceImpl.b(a as EventServiceImpl, b as String, c as Map<*, *>, d as Map<*, *>)
            }
            18 -> {
                com.applovin.impl.sdk.d_2.b(a as com.applovin.impl.sdk.d_2, b as File, c as com.applovin.impl.sdk.d_2.c_2, d as com.applovin.impl.sdk.d_2.a_2)
            }
            19 -> {
                ImageViewUtils.b(a as String, b as com.applovin.impl.sdk.l_2, c as ImageView, d as Uri)
            }
            20 -> {
                v2_2.y(a as AppLovinAdViewEventListener, b as AppLovinAd, c as AppLovinAdView, d as AppLovinAdViewDisplayErrorCode)
            }
            21 -> {
                // These casts happen before the try, so a type mismatch throws instead of reaching
                // the error path below.
                val inAdapter = a as com.velvovik.mediation.core.a_2
                val inNet = b as com.velvovik.mediation.core.n
                val inBridge = c as com.velvovik.adapters.applovin.core.b_2
                val inListener = d as MaxAdViewAdapterListener
                try {
                    val adView = (inAdapter as com.velvovik.mediation.core.m_2).createView(inNet, inBridge)
                    val adViewParams = adView.layoutParams
                    val adWidth: Int
                    val adHeight: Int
                    // Layout-param sizes are used only when both are positive and are converted
                    // from pixels to dp; for example, a 300 px width at density 2 gives about 150.
                    // Otherwise the size comes from the request's r fields, and that cast failing
                    // also lands in the catch.
                    if (adViewParams != null && adViewParams.width > 0 && adViewParams.height > 0) {
                        adWidth = AppLovinSdkUtils.pxToDp(adView.context, adViewParams.width)
                        adHeight = AppLovinSdkUtils.pxToDp(adView.context, adViewParams.height)
                    } else {
                        adWidth = (inNet as com.velvovik.internal.content.banner.b_2).r.a
                        adHeight = (inNet as com.velvovik.internal.content.banner.b_2).r.b
                    }
                    // Visibility 0 is View.VISIBLE, so the view is forced visible before the load
                    // is reported.
                    if (adView.visibility != 0) {
                        adView.visibility = 0
                    }
                    // The capacity of three matches the most keys written: width, height and an
                    // optional creative id.
                    val outData = Bundle(3)
                    outData.putInt("ad_width", adWidth)
                    outData.putInt("ad_height", adHeight)
                    val creativeId = inAdapter.creativeId
                    // creative_id is written only when the adapter has one, so consumers must
                    // treat it as optional.
                    if (creativeId != null) {
                        outData.putString("creative_id", creativeId)
                    }
                    // If the listener itself throws here, the catch still runs, so the error path
                    // can follow a success report.
                    inListener.onAdViewAdLoaded(adView, outData)
                } catch (e: Throwable) {
                    if (LogUtils.isLoggable(inBridge, 6)) {
                        val log = inAdapter.sourceName + ": Create ad view failed"
                        LogUtils.log(inBridge, "$log ${Log.getStackTraceString(e)}", 6)
                    }
                    // On failure, INTERNAL_ERROR goes to the bridge, not to the listener, and the
                    // adapter is destroyed.
                    val error = MaxAdapterError.INTERNAL_ERROR
                    inBridge.l(error)
                    inAdapter.destroy()
                }
            }
            22 -> {
                // The casts of b, c, d and a are outside the try, while the webview cast below is
                // inside it, so only that one is logged rather than thrown.
                val view = b as View
                val model = c as com.velvovik.adapters.exchange.rendering.models.internal.a_2
                val mraidMethod = d as com.velvovik.adapters.exchange.rendering.mraid.methods.d_2
                val owner = a as com.google.crypto.tink.internal.r_2
                try {
                    com.velvovik.adapters.exchange.a_2.b(2, "zu", "mraidExpand")
                    val guestom = view as com.velvovik.adapters.exchange.rendering.views.webview.i_2
                    val bundle = model.b
                    // Posting queues the runnable on the view rather than running it now, so it
                    // may execute after the controller call below.
                    guestom.post(com.velvovik.adapters.exchange.rendering.views.interstitial.d_2(guestom, bundle))
                    val activityComponent = owner.g as ViewRouter
                    val outputSink = model.b
                    // The owner and MRAID method are wrapped in a callback that SwitchCallback
                    // kind 4 combines with the router. That combined callback is handed, with the
                    // model's b value, to the controller's e.
                    val onAnim = com.applovin.mediation.adapters.c_2(2, owner, mraidMethod)
                    val privacyManager = SwitchCallback(4, activityComponent, onAnim)
                    val clientScope = activityComponent.mraidController
                    (clientScope as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2).e(outputSink, privacyManager)
                } catch (e: Exception) {
                    val msg = "mraidExpand failed at displayViewInInterstitial: "
                    // Failures are only logged under the "zu" tag, and nothing is rethrown to the
                    // caller.
                    g0_2.u(e, StringBuilder(msg), "zu")
                }
            }
            23 -> {
                val context = c as Context
                val callback = d as com.applovin.mediation.adapters.c_2
                val router = a as ViewRouter
                // This cast runs before the try, so a router whose controller has another type
                // throws out of run.
                val bind_component = router.mraidController as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                try {
                    val stateHolder = bind_component.g
                    val currentState = stateHolder.state as String?
                    if (TextUtils.isEmpty(currentState) || currentState == "loading" || currentState == "hidden" || currentState == "expanded") {
                        com.velvovik.adapters.exchange.a_2.b(2, "zw", "handleExpand: Skipping. Wrong container state: $currentState")
                        // Returning here ends run, which is harmless because nothing follows the
                        // when.
                        return
                    }
                    val guestom = router.webView as com.velvovik.adapters.exchange.rendering.views.webview.i_2
                    // The webview's layout params are stored on the controller before the expand
                    // is attempted.
                    bind_component.l = guestom.layoutParams
                    val url = b as String?
                    try {
                        // A null URL leaves the state holder's existing URL in place.
                        if (url != null) {
                            stateHolder.url = url
                        }
                        // The inner catch covers URL assignment and expansion, while the outer one
                        // covers the state read and casts. Both log the same message under "zw".
                        router.expand(context, callback)
                    } catch (e: Exception) {
                        g0_2.u(e, StringBuilder("Expand failed: "), "zw")
                    }
                } catch (e: Exception) {
                    g0_2.u(e, StringBuilder("Expand failed: "), "zw")
                }
            }
            24 -> {
                val adapter = a as com.velvovik.adapters.google.core.e_2
                // The debug flag is read before any cast, and it gates only the log line below.
                val isDebug = com.velvovik.internal.services.l_2.k()
                val adRequest = b as com.velvovik.internal.content.nativead.b_2
                val adWrapper = c as com.velvovik.adapters.google.wrapper.d_2
                val callback = d as MediationAdLoadCallback<Any, Any>
                val net = adWrapper.c
                if (isDebug && LogUtils.isLoggable(adapter, 3)) {
                    LogUtils.log(adapter, "${net.sourceName}: (D) Loaded ad content", 3)
                }
                try {
                    // Three paths end in onSuccess. If c.g() holds, a view is created, made
                    // visible, stored in f, and the wrapper is passed. For native requests, a new
                    // wrapper around adWrapper is passed. Otherwise adWrapper is passed as is.
                    if (adapter.c.g()) {
                        val view = (net as com.velvovik.mediation.core.m_2).createView(adRequest as com.velvovik.mediation.core.n, adWrapper)
                        if (view.visibility != 0) {
                            view.visibility = 0
                        }
                        adWrapper.f = view
                        // A null callback from onSuccess fails the non-null assertion, so the
                        // catch calls onFailure even though onSuccess already ran.
                        adWrapper.e = (callback.onSuccess(adWrapper) as MediationAdCallback?)!!
                    } else if (adRequest.h == com.velvovik.sdk.b_2.NATIVE) {
                        val uWrapper = com.velvovik.adapters.google.wrapper.b_2(com.velvovik.internal.services.l_2.e.s(), adWrapper)
                        adWrapper.e = (callback.onSuccess(uWrapper) as MediationAdCallback?)!!
                    } else {
                        adWrapper.e = (callback.onSuccess(adWrapper) as MediationAdCallback?)!!
                    }
                } catch (e: Throwable) {
                    if (LogUtils.isLoggable(adapter, 6)) {
                        val log = net.sourceName + ": Create ad wrapper failed"
                        LogUtils.log(adapter, "$log ${Log.getStackTraceString(e)}", 6)
                    }
                    // Every failure reports the same fixed error, whatever the cause, and then
                    // destroys the network object.
                    val error = com.velvovik.adapters.google.core.a_2.c
                    callback.onFailure(error)
                    net.destroy()
                }
            }
            25 -> {
                UserMetadata.c(a as UserMetadata, b as String, c as Map<*, *>, d as List<*>)
            }
            26 -> {
                FirestoreClient.i(a as FirestoreClient, b as Query, c as List<*>, d as TaskCompletionSource<*>)
            }
            27 -> {
                val input = a as Ha_2
                Ha_2.a(input, b as String, c as String, d as String)
            }
            28 -> {
                val ctx = a as Context
                val listener = b as SdkInitializationListener
                InMobiSdk.a(ctx, listener, c as String, d as JSONObject)
            }
            else -> {
                // The last argument is cast to a nullable Long, so a null fourth object is
                // accepted here.
                Ca.b(a as Ca, b as L2_2, c as f3_2, d as Long?)
            }
        }
    }
}
