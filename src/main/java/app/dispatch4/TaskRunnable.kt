/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that branch
 * expects and calling into the matching component. Kinds 0 to 28 each have their own branch, and
 * any other kind reaches the else branch, which decodes a bitmap from a content Uri. Callers must
 * pair each kind with matching target and payload types, because a mismatch surfaces as a
 * ClassCastException only when run executes. The branches cover player size and counter events,
 * MRAID geometry updates, mediation callbacks and image loading.
 */
package app.dispatch4

import android.app.Application
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.g0_2
import app.dispatch2.ProxyBinding
import errors.AdError as AdError2
import app.events.EventTask
import app.handlers.ValueHandler
import app.logging.LogUtils
import app.media.MediaSize
import app.messaging.MessageTarget
import app.player.PlaybackCounters
import app.player.SizeChangedEvent
import app.tasks.Disposable
import tracks.PeriodKey
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.velvovik.internal.main.MainAdAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import java.util.LinkedList

/**
 * Both target and payload are untyped and are cast inside each branch; only kind 12's payload,
 * kind 13's target and kind 28's payload are cast to nullable types and may be null.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * The argument order is swapped on purpose: the callback becomes target and the view becomes
     * payload, which is how branch 13 reads them.
     */
    constructor(
        view: com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2,
        callback: Runnable?,
    ) : this(13, callback, view)

    override fun run() {
        when (kind) {
            // Disposes in finally, so disposal happens even when the task throws; that exception
            // still propagates out of run.
            0 -> {
                val task = target as Runnable
                val disposable = payload as Disposable
                try {
                    task.run()
                } finally {
                    disposable.dispose()
                }
            }
            1 -> {
                val binding = target as ProxyBinding
                val value = payload as MediaSize
                // The size is stored on the player before the event is sent, so a listener that
                // reads mediaSize sees the new value.
                binding.component.player.mediaSize = value
                binding.component.player.listeners.send(25, SizeChangedEvent(value))
            }
            2 -> {
                val binding = target as ProxyBinding
                val value = payload as PlaybackCounters
                synchronized(value) {
                    // waits for writers holding the counters' lock
                }
                // Runs only after the lock has been taken and released. The tracker's current
                // period must be a PeriodKey or the cast throws, and the counters are sent wrapped
                // in an EventTask for that period's context.
                val collector = binding.component.player.collector
                val eventContext = collector.eventContextFor(collector.tracker.current as PeriodKey)
                collector.send(eventContext, 1020, EventTask(eventContext, value, 14))
            }
            // Kinds 3 to 9 only forward: each one casts target and payload and hands both to a
            // single static method on the target's class.
            3 -> AppLovinFullscreenActivity.e(target as AppLovinFullscreenActivity, payload as Long)
            4 -> AppLovinFullscreenActivity.f(target as AppLovinFullscreenActivity, payload as p2_2)
            5 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, payload as MotionEvent)
            6 -> com.applovin.impl.adview.a_2.s(target as com.applovin.impl.adview.a_2, payload as WebView)
            7 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, payload as AppLovinAd)
            8 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                payload as AppLovinNativeAdImpl
            )
            9 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, payload as AppLovinAd)
            10 -> {
                val msg = payload as Message
                val task = (target as MessageTarget).handler as ValueHandler
                try {
                    // Bundle.getString returns null when the key is absent, and that null is
                    // passed on to handle as it is.
                    task.handle(msg.getData().getString("value"))
                } catch (t: Exception) {
                    val builder: StringBuilder
                    val tag: String
                    // On failure, the handler's own kind picks the log prefix and tag: 15 and 19
                    // each have their own, and every other kind gets the
                    // executeGetExpandProperties text.
                    when (task.kind) {
                        15 -> {
                            builder = StringBuilder("ExpandProperties failed: ")
                            tag = "zz"
                        }
                        19 -> {
                            builder = StringBuilder("executeGetResizeProperties failed: ")
                            tag = "Resize"
                        }
                        else -> {
                            builder = StringBuilder("executeGetExpandProperties failed: ")
                            tag = "zt"
                        }
                    }
                    g0_2.u(t, builder, tag)
                }
            }
            11 -> {
                val value = payload as com.velvovik.adapters.exchange.rendering.video.c_2
                val player = target as com.velvovik.adapters.exchange.rendering.video.n
                try {
                    // Returns from run with nothing updated when no player view is attached.
                    val ref = value.getVideoPlayerView() ?: return
                    val pos = (ref as com.velvovik.adapters.exchange.rendering.video.g_2).getCurrentPosition()
                    val vastDur = player.h
                    val videoDur = player.c
                    // A vastDur of -1 skips the cut-off check; otherwise, once the position
                    // reaches vastDur, both durations are logged and s() then I.x() are called on
                    // the view.
                    if (vastDur != -1L && pos >= vastDur) {
                        com.velvovik.adapters.exchange.a_2.b(
                            2,
                            com.velvovik.adapters.exchange.rendering.video.c_2::class.java.getName(),
                            "VAST duration reached, video interrupted. VAST duration:" + player.h + " ms, Video duration: " + videoDur + " ms"
                        )
                        ref.s()
                        ref.I.x()
                    }
                    // A zero reading after a positive a stores c instead of 0. For example, pos 0,
                    // a 5000 and c 30000 store 30000, while pos 12000 stores 12000.
                    val duration = if (pos == 0L && player.a > 0L) videoDur else pos
                    player.a = duration
                } catch (t: Exception) {
                    // Any exception is logged and swallowed, and a stays unchanged if the
                    // exception happens before the assignment.
                    g0_2.u(t, StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "n")
                }
            }
            12 -> {
                val b = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                b.c.getGlobalVisibleRect(payload as Rect?)
            }
            13 -> {
                val value = payload as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                val context = value.b
                val state = value.i
                // When b is null, state.b and state.c keep their earlier contents, and those are
                // still reported to the bridge below.
                if (context != null) {
                    val dm = context.resources.displayMetrics
                    val screen = state.b as Rect
                    // Each frame rect is filled and then passed to state.h with a companion rect;
                    // the companion rects are what the mraid calls below report.
                    screen.set(0, 0, dm.widthPixels, dm.heightPixels)
                    state.h(screen, state.c as Rect)
                }
                // One array is reused for every getLocationOnScreen call, so each pair of reads
                // must happen before the next call overwrites it.
                val location = IntArray(2)
                val parent = value.d()
                if (parent != null) {
                    parent.getLocationOnScreen(location)
                    val left = location[0]
                    val top = location[1]
                    val parentFrame = state.d as Rect
                    // Screen origin plus view size: a parent at 0,210 that is 1080 by 1920 gives
                    // Rect(0, 210, 1080, 2130).
                    parentFrame.set(left, top, left + parent.getWidth(), top + parent.getHeight())
                    state.h(parentFrame, state.e as Rect)
                }
                value.c.getLocationOnScreen(location)
                val currentLeft = location[0]
                val currentTop = location[1]
                val currentRight = currentLeft + value.c.getWidth()
                val currentBottom = currentTop + value.c.getHeight()
                val currentFrame = state.f as Rect
                currentFrame.set(currentLeft, currentTop, currentRight, currentBottom)
                val currentPosition = state.g as Rect
                state.h(currentFrame, currentPosition)
                value.h.getLocationOnScreen(location)
                val defaultLeft = location[0]
                val defaultTop = location[1]
                val defaultRight = defaultLeft + value.h.getWidth()
                val defaultBottom = defaultTop + value.h.getHeight()
                val defaultFrame = state.h as Rect
                defaultFrame.set(defaultLeft, defaultTop, defaultRight, defaultBottom)
                val defaultPosition = state.i as Rect
                state.h(defaultFrame, defaultPosition)
                val maxSizeState = state.e as Rect
                // Keeps the size of the max-size rect but drops its offset, so (0,210,1080,2130)
                // becomes (0,0,1080,1920).
                state.j = Rect(0, 0, maxSizeState.width(), maxSizeState.height())
                val bridge = value.d
                // The calls go out in a fixed order: screen size, max size, current position,
                // default position, then onSizeChange with state.f's size.
                bridge.c(
                    "mraid.setScreenSize(" + (state.c as Rect).width() + ", " + (state.c as Rect).height() + ");"
                )
                bridge.c(
                    "mraid.setMaxSize(" + maxSizeState.width() + ", " + maxSizeState.height() + ");"
                )
                bridge.c(
                    "mraid.setCurrentPosition(" + currentPosition.left + ", " + currentPosition.top + ", " + currentPosition.width() + ", " + currentPosition.height() + ");"
                )
                bridge.c(
                    "mraid.setDefaultPosition(" + defaultPosition.left + ", " + defaultPosition.top + ", " + defaultPosition.width() + ", " + defaultPosition.height() + ");"
                )
                bridge.c(
                    "mraid.onSizeChange(" + (state.f as Rect).width() + ", " + (state.f as Rect).height() + ");"
                )
                (target as Runnable?)?.run()
                // The callback runs only after all bridge calls. removeFirst then takes the
                // finished request off the queue and throws NoSuchElementException if the queue is
                // empty, so this task must run only while its request is still queued.
                val queue = value.j.d as LinkedList<*>
                queue.removeFirst()
                val next = queue.peekFirst() as com.velvovik.adapters.exchange.rendering.views.webview.mraid.h_2?
                com.velvovik.adapters.exchange.a_2.b(
                    2,
                    "zx",
                    "Request finished. Queue size: " + queue.size
                )
                // If another request is waiting, its e is set to the size of its a and its f is
                // posted to its b; with an empty queue the chain ends here.
                if (next != null) {
                    next.e = next.a.size
                    next.b.post(next.f)
                }
            }
            14 -> {
                val display = (target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2).d
                display.b(payload as String)
            }
            15 -> {
                val task = (target as com.velvovik.adapters.google.wrapper.d_2).b
                val callback = payload as MediationAdCallback
                // onVideoStart is sent before onAdOpened, and only for REWARDED tasks whose
                // callback is the rewarded type; every other case gets onAdOpened alone.
                if (task == com.velvovik.sdk.b_2.REWARDED && callback is MediationRewardedAdCallback) {
                    callback.onVideoStart()
                }
                callback.onAdOpened()
            }
            16 -> {
                val callback = target as MediationAdCallback
                val error = payload as AdError
                // Each callback type declares its own onAdFailedToShow, hence the type checks; a
                // callback of any other type receives no call.
                if (callback is MediationAppOpenAdCallback) {
                    callback.onAdFailedToShow(error)
                } else if (callback is MediationInterstitialAdCallback) {
                    callback.onAdFailedToShow(error)
                } else if (callback is MediationRewardedAdCallback) {
                    callback.onAdFailedToShow(error)
                }
            }
            17 -> {
                val session = (payload as com.velvovik.internal.mediation.f_2).c.l
                val handler = target as com.velvovik.internal.mediation.a_2
                handler.w(session)
                handler.e()
            }
            18 -> {
                val controller = target as com.velvovik.internal.content.screen.c_2
                val session = payload as com.velvovik.internal.content.c_2
                try {
                    // M() may return null, and then onShown is skipped. Any throwable is logged at
                    // priority 6, Android's Log.ERROR, and is not rethrown.
                    val request = controller.M()
                    request?.onShown(session)
                    (controller.c as com.velvovik.internal.content.screen.d_2)
                } catch (t: Throwable) {
                    LogUtils.log(controller, "On Ad Shown " + Log.getStackTraceString(t), 6)
                }
            }
            19 -> {
                (target as com.velvovik.internal.content.screen.c_2)
                    .L(payload as com.velvovik.mediation.core.a_2)
            }
            20 -> {
                val request = target as com.velvovik.internal.content.nativead.b_2
                val ad = payload as com.velvovik.mediation.core.e_2
                try {
                    // The ad gets the request only when n is non-empty. The
                    // ActivityNotFoundException catch has to come before the Throwable catch to be
                    // reached: it reports an AdError with code 0, and every other failure is
                    // wrapped with "Loader UI exception".
                    if (request.n.length > 0) {
                        (ad as com.velvovik.mediation.core.f_2).l(request)
                    }
                } catch (t: ActivityNotFoundException) {
                    request.j(AdError2(0, "Required context (Activity) not found"))
                } catch (t: Throwable) {
                    request.j(com.velvovik.internal.content.e_2("Loader UI exception", t))
                }
            }
            21 -> {
                val ref = target as kotlin.jvm.internal.C_2
                val adapter: MainAdAdapter = com.velvovik.internal.main.e_2.a(
                    (ref.b as com.velvovik.internal.content.l_2).c.d
                )
                (payload as com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2).a0(
                    ref.b as com.velvovik.internal.content.l_2,
                    adapter
                )
            }
            22 -> {
                val error = payload as AdError2
                val ad = target as com.velvovik.internal.content.l_2
                // j holds 5 only while l runs and always returns to 0, because any throwable from
                // l is caught and logged instead of escaping.
                ad.j = 5
                try {
                    ad.l(error)
                } catch (t: Throwable) {
                    LogUtils.log(ad, "On Ad Failed " + Log.getStackTraceString(t), 6)
                }
                ad.j = 0
            }
            23 -> {
                val ad = target as com.velvovik.internal.content.l_2
                val session = payload as com.velvovik.internal.content.c_2
                try {
                    ad.E(session)
                } catch (t: Throwable) {
                    LogUtils.log(ad, "On Ad Impression " + Log.getStackTraceString(t), 6)
                }
            }
            24 -> {
                val event = payload as com.velvovik.internal.integration.b_2
                (target as com.velvovik.internal.integration.c_2).a(event)
            }
            25 -> {
                val ad = com.velvovik.internal.integration.g_2(
                    payload as com.velvovik.mediation.core.j_2
                )
                (target as com.velvovik.internal.content.nativead.b_2).d0(ad, null)
            }
            26 -> {
                val settings = payload as com.velvovik.internal.services.r_2
                val context = target as Application
                com.velvovik.internal.services.l_2.A(context, settings)
                com.velvovik.internal.services.l_2.B(context)
            }
            27 -> {
                val callback = payload as com.velvovik.mediation.core.a_2
                (target as com.velvovik.internal.services.b_2).k(callback)
            }
            28 -> {
                val bitmap = payload as Bitmap?
                val task = target as com.velvovik.internal.services.c_2
                // A null bitmap leaves the view untouched. The bitmap is applied only if the view
                // still exists and its tag under that id is this same task, so a view that has
                // been rebound to another load keeps its image; the tag is then cleared.
                if (bitmap != null) {
                    val imageRef = task.b
                    if (imageRef != null) {
                        val view = imageRef.get() as ImageView?
                        if (view != null && view.getTag(2131362058) === task) {
                            view.setImageBitmap(bitmap)
                            view.setTag(2131362058, null)
                        }
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here, so the payload must be a Uri and the
                // target a c_2.
                val uri = payload as Uri
                val task = target as com.velvovik.internal.services.c_2
                var bitmap: Bitmap? = null
                try {
                    val stream = com.velvovik.internal.services.l_2.e.s().getApplicationContext()
                        .getContentResolver()
                        .openInputStream(uri)
                    if (stream != null) {
                        // use closes the stream even if decoding throws, and decodeStream returns
                        // null for data it cannot decode, which leaves bitmap null.
                        bitmap = stream.use { input ->
                            BitmapFactory.decodeStream(input)
                        }
                    }
                } catch (t: Throwable) {
                    // Errors are logged and swallowed, so task.b is still called, with null, after
                    // any failure.
                    LogUtils.log(task, "Failed load file " + Log.getStackTraceString(t), 6)
                }
                task.b(bitmap)
            }
        }
    }
}
