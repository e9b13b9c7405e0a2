/*
 * Routes callbacks from many unrelated libraries (window insets, task continuations, deferred
 * providers, ad network listeners, HTTP event listeners, guarded database work) through one object
 * that holds a target and an integer kind. Each overridden method either branches on kind to
 * choose a static helper or cast, or ignores kind and always uses one fixed helper. The target is
 * cast to the type that branch needs, so a kind must always be paired with a target of the
 * matching type or the call throws ClassCastException. Both fields are set once in the constructor
 * and never change.
 */
package com.velvovik.adapters.exchange.rendering.video

import functions.SuspendFunction as ActionCallback

import binding.ProxyBinding

import guard.GuardedTask

import insets.InsetsListener
import insets.InsetsSnapshot as WindowInsetsWrapper

import functions.SuspendFunction
import functions.Thunk

import math.MathUtils

import metrics.MetricsReport

import persistence.LogEventDatabase

import queries.QueryCallback

import upload.LogUploader

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.MetricsBuilder
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BroadcastActionListener
import com.velvovik.adapters.exchange.rendering.views.AdViewListener
import com.velvovik.adapters.exchange.rendering.views.base.BaseAdView
import com.velvovik.internal.integration.IntegrationPageActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.inmobi.media.F1_2
import com.ironsource.B_2
import com.ironsource.C_2
import com.ironsource.E_2
import com.ironsource.I_2
import com.ironsource.If
import com.ironsource.L2_2
import com.ironsource.M5_2
import com.ironsource.N2_2
import com.ironsource.adapters.unityads.UnityAdsAdapter
import com.ironsource.adapters.yandex.YandexAdapter
import com.ironsource.ec_2
import com.ironsource.gg
import com.ironsource.hg
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.r6_2
import com.ironsource.s9
import com.ironsource.xa_2
import com.mbridge.msdk.config.activity.backdispatcher.b_2
import com.mbridge.msdk.config.component.vc.VCCpt
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import com.yandex.mobile.ads.common.InitializationListener

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

/**
 * A single instance can satisfy any of the implemented interfaces, but only the methods whose
 * branches accept its kind behave sensibly for a given target.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AdViewListener,
    BroadcastActionListener,
    InsetsListener,
    OnSuccessListener<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    E_2,
    If.a_2,
    IUnityAdsTokenListener,
    InitializationListener,
    gg,
    N2_2,
    b_2,
    EventListener.Factory,
    GuardedTask<Any?> {

    /**
     * Kind 23 delegates to the web view container helper and kind 3 lays out the integration page
     * itself; every other kind is treated as a WebView target.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        return when (kind) {
        23 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
        3 -> {
            val insetValues = insets.impl.getInsets(647)
            val displayMetrics = view.context.resources.displayMetrics
            val activity: Activity = target as IntegrationPageActivity
            val size: Size
            // API 30 and later read the window bounds from currentWindowMetrics; older releases
            // fill a DisplayMetrics from the default display.
            if (Build.VERSION.SDK_INT >= 30) {
                val bounds: Rect = activity.windowManager.currentWindowMetrics.bounds
                size = Size(bounds.width(), bounds.height())
            } else {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                size = Size(metrics.widthPixels, metrics.heightPixels)
            }
            val width = size.width
            val left = insetValues.left
            val right = insetValues.right
            // The usable width is the window width minus the left and right insets, converted to
            // dp and rounded. For example, 2560px with no side insets at density 2.0 gives 1280dp,
            // while 1440px at density 3.0 gives 480dp.
            val widthDp = MathUtils.roundToInt((width - left - right) / displayMetrics.density)
            // On screens of 600dp and wider the content is limited to 500dp
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            // A width of -1 is MATCH_PARENT. The view switches between full width and a fixed
            // width only when the current state does not fit the 600dp threshold, so repeated
            // inset passes leave an already-correct layout untouched.
            if (layoutParams.width == -1) {
                if (widthDp >= 600) {
                    // 500dp is converted to pixels with rounding; at density 2.0 this gives (1000
                    // + 0.5) truncated to 1000px.
                    layoutParams.width = (displayMetrics.density * 500.0f + 0.5f).toInt()
                    view.layoutParams = layoutParams
                }
            } else if (widthDp < 600) {
                layoutParams.width = -1
                view.layoutParams = layoutParams
            }
            // All four insets become padding so the content stays clear of the system areas that
            // were measured.
            view.setPadding(left, insetValues.top, right, insetValues.bottom)
            // Returning CONSUMED stops the insets from being dispatched further down the view
            // tree.
            WindowInsetsWrapper.CONSUMED
        }
        else -> WebView.a(target as WebView, view, insets)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
        // Kind 4 passes the task result straight to the stored callback; kind 12 and all other
        // kinds hand it to a static helper together with the target.
        4 -> (target as ActionCallback).invoke(result)
        12 -> F1_2.a(target as ProxyBinding, result)
        else -> AndroidAppSetIdDataSource.a(target as SuspendFunction, result)
        }
    }

    override fun onInitializationCompleted() {
        // This ignores kind, so only a YandexAdapter target is valid for this callback.
        YandexAdapter.a(target as YandexAdapter)
    }

    override fun onUnityAdsTokenReady(token: String) {
        UnityAdsAdapter.e(target as BiddingDataCallback, token)
    }

    override fun a() {
        VCCpt.g(target as VCCpt)
    }

    override fun a(flag: Boolean): L2_2 {
        return xa_2.b(target as xa_2, flag)
    }

    /**
     * Kind 18 expects an s9 target; any other kind treats the target as an android.os.Handler that
     * receives the action.
     */
    override fun a(action: Thunk) {
        when (kind) {
        18 -> hg.c(target as s9, action)
        else -> hg.b(target as Handler, action)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Kind 5 feeds the provider to the Crashlytics native component proxy; every other kind
        // sends it to the remote config proxy.
        when (kind) {
        5 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
        else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 9 chains another continuation, kind 8 works with a CountDownLatch, and kind 7 goes
        // to the session reporting coordinator; any other kind is treated as a Firestore
        // Transaction.
        return when (kind) {
        9 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        8 -> Utils.a(target as CountDownLatch, task)
        7 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        else -> Transaction.a(target as Transaction, task)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(containerTask: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, containerTask as ConfigContainer) as Task<Any?>
    }

    override fun a(source: C_2, s: I_2): B_2? {
        return when (kind) {
        13 -> L2_2.l(target as L2_2, source, s)
        17 -> ec_2.l(target as ec_2, source, s)
        else -> r6_2.c(target as r6_2, source, s)
        }
    }

    override fun onBroadcastAction(action: String) {
        (target as BaseAdView).handleBroadcastAction(action)
    }

    /**
     * Kind 28 resets the dropped-event bookkeeping, returns null and produces no report; every
     * other kind reads the dropped counts into a MetricsReport.
     */
    override fun execute(): Any? {
        return when (kind) {
        28 -> {
            val store = (target as LogUploader).eventStore as LogEventDatabase
            val database: SQLiteDatabase = store.getDatabase()
            // The delete and the timestamp update run in one transaction. If either statement
            // throws, setTransactionSuccessful is never reached and endTransaction in the finally
            // block rolls both back.
            database.beginTransaction()
            try {
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                // The current time comes from the store's clock, so the recorded upload time
                // follows whatever clock the store was given.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        else -> {
            val store = target as LogEventDatabase
            // The builder starts with an empty source list and null window and global metrics;
            // QueryCallback is handed the builder and the map to fill them while rows are read.
            val builder = MetricsBuilder()
            builder.window = null
            builder.sourceMetrics = ArrayList()
            builder.globalMetrics = null
            builder.namespace = ""
            val map = HashMap<Any, Any>()
            val database: SQLiteDatabase = store.getDatabase()
            database.beginTransaction()
            try {
                // readCursor passes the cursor over every dropped-event row to the QueryCallback,
                // and the value it returns is cast to MetricsReport.
                val metrics = LogEventDatabase.readCursor(
                    database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ),
                    QueryCallback(store, map, builder, 17)
                ) as MetricsReport
                // The report is computed before the transaction is marked successful; the finally
                // block still ends the transaction before the value is returned.
                database.setTransactionSuccessful()
                metrics
            } finally {
                database.endTransaction()
            }
        }
        }
    }

    override fun cancel() {
        // Cancelling ignores kind and expects the target to be a ScheduledFuture.
        M5_2.b(target as ScheduledFuture<*>)
    }

    override fun create(call: Call): EventListener {
        // A fresh EventListener is built for each call from the stored listener and that call.
        return Util.a(target as EventListener, call)
    }
}
