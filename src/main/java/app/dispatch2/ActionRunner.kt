/*
 * Runs one boolean-argument action chosen by an integer kind, so that each call can be packaged as
 * a Runnable and posted or scheduled later. Kind 0 and the default branch change a flag on a host
 * core and send event 23 to its listeners. Kinds 1 to 5 and 7 to 11 pass the target and flag on to
 * a single call. Kind 6 checks a screen-ad request in order: pause state, connectivity, any screen
 * ad already showing, and a global cache lookup. Only then does it call showScreen on the prepared
 * content.
 */
package app.dispatch2

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import app.dispatch3.SwitchCallable as AdapterLookup
import com.applovin.impl.n4_2
import com.applovin.impl.p8_2
import com.velvovik.internal.content.h_2
import com.velvovik.internal.content.screen.c_2
import com.velvovik.internal.content.screen.d_2
import com.velvovik.internal.services.l_2
import com.velvovik.mediation.core.u_2
import com.google.firebase.firestore.core.FirestoreClient
import com.inmobi.media.kh
import com.ironsource.Kf
import compat.CompatInfo
import engine.FlagEvent
import errors.AdError as AdError2
import io.appmetrica.analytics.impl.Tb_2
import legacy.LegacyBinding
import logging.LogUtils
import platform.PlatformInfo
import sources.SourceRegistry
import timers.TimeoutScheduler
import yads.cl
import yads.ql3
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The target is cast to a different type for each kind, so a target that does not match its kind
 * throws ClassCastException when run.
 */
class ActionRunner(val target: Any, val flag: Boolean, val kind: Int) : Runnable {

    override fun run() {
        val arg = flag
        val target = target
        when (kind) {
            0 -> {
                target as ProxyBinding
                PlatformInfo.level
                val core = target.host.core
                // Comparing before writing means that rerunning with the same flag sends no
                // duplicate event. This branch tags FlagEvent with 1, and the default branch tags
                // it with 3.
                if (core.flagState != arg) {
                    core.flagState = arg
                    val ev = FlagEvent(arg, 1)
                    core.listeners.send(23, ev)
                }
            }
            1 -> {
                target as cl
                target.a(arg)
            }
            2 -> {
                target as ViewGroup
                ql3.b(target, arg)
            }
            3 -> {
                target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.b(target, arg)
            }
            4 -> {
                target as n4_2
                n4_2.r(target, arg)
            }
            5 -> {
                target as WebView
                p8_2.e(target, arg)
            }
            6 -> {
                target as c_2
                com.velvovik.internal.main.e_2.a
                val request = target.c as d_2
                val adapter = com.velvovik.internal.main.e_2.d(request.d)
                val agent = adapter?.config

                // The pause check runs only when l_2.p?.g is true and screenad_check_app_pause is
                // not set to false. A missing config counts as enabled.
                if (l_2.p?.g == true && (agent == null || agent.G("screenad_check_app_pause") != false)) {
                    val context = l_2.e.s()

                    // Paused when our process is not in the foreground, the keyguard is locked or the screen is off
                    var isLocked = false
                    // Any exception from the system services is swallowed and leaves isLocked
                    // false, so the show goes ahead.
                    try {
                        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                        keyguard?.let {
                            val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                            if (processes != null) {
                                val myPid = android.os.Process.myPid()
                                // Only the entry whose pid matches this process decides the
                                // result. If no entry matches, isLocked stays false.
                                for (processInfo in processes) {
                                    if (myPid == processInfo.pid) {
                                        isLocked = processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                                                keyguard.isKeyguardLocked ||
                                                (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive == false
                                        break
                                    }
                                }
                            }
                        }
                    } catch (ignored: Throwable) {
                    }

                    // When arg is true, the same target is queued again after 500 ms with arg
                    // false, so a locked screen gets exactly one retry. If the second pass still
                    // finds it locked, error code 13 goes to P.
                    if (isLocked) {
                        if (arg) {
                            LogUtils.log(
                                target,
                                "Trying to wait a little longer since the screen is still locked",
                                Log.DEBUG
                            )
                            com.velvovik.sdk.base.a_2.b.a(
                                500,
                                ActionRunner(
                                    target,
                                    false,
                                    kind
                                )
                            )
                        } else {
                            target.P(AdError2(13, null), null)
                        }
                        return
                    }
                }

                // Connectivity is checked unless request.v() contains "Core" (case-sensitive
                // match) or screenad_check_connection is explicitly false.
                if (!request.v().contains("Core", false) && (agent == null || agent.G("screenad_check_connection") != false)) {
                    if (!l_2.o.g()) {
                        target.P(AdError2.NO_CONNECTION, null)
                        return
                    }
                }

                val showing = c_2.v
                val showingContent = showing?.l
                // c_2.v is a static slot that is filled further down whenever a show begins, so it
                // links separate runs.
                if (showing != null && showingContent != null) {
                    // A different object whose request key h differs is rejected at once with
                    // error 12. This happens only when screenad_break_impr_samef is true, and only
                    // when there is a config at all.
                    if (showing != target && (showing.c as d_2).h != request.h &&
                            agent?.G("screenad_break_impr_samef") == true) {
                        target.P(AdError2(12, null), null)
                        return
                    }
                    com.velvovik.internal.mediation.e_2.g
                    // screen_fail_after_sec defaults to 50. For example, with q at 10000 ms and 50
                    // s, new requests are blocked until 60000 ms. A negative value blocks them for
                    // as long as the slot stays filled.
                    val timeoutSec = SourceRegistry.find(showingContent.sourceId).a().A(50, "screen_fail_after_sec")
                    val timePast = System.currentTimeMillis()
                    if (timeoutSec < 0 || timePast < showing.q + timeoutSec * 1000) {
                        if (showing == target) {
                            LogUtils.log(target, "Ad show requested, but a screen ad is still being displayed", Log.WARN)
                        } else {
                            target.P(AdError2(12, null), null)
                        }
                        return
                    }
                    // Once the timeout has passed, a stale show belonging to another target is
                    // ended through s with the elapsed milliseconds. If the stale show is this
                    // same target, only a warning is logged. In both cases the request continues.
                    val endMessage = "Visible ads skipped after timeout: " + (timePast - showing.q)
                    if (showing == target) {
                        LogUtils.log(target, endMessage, Log.WARN)
                    } else {
                        showing.s(showingContent, AdError2(0, endMessage))
                    }
                }

                // agent is only non-null when adapter is non-null, so the !! on the next line
                // cannot fail here.
                if (target.l == null && target.k && agent != null) {
                    val adFactory = adapter!!.c[request.h.b]
                    if (adFactory != null) {
                        // screenad_show_mct defaults to 500 ms. A negative value skips the lookup,
                        // and zero waits without a limit.
                        val center = agent.A(500, "screenad_show_mct")
                        if (center >= 0) {
                            try {
                                val taskLookup = AdapterLookup(adFactory, 1)
                                val handler = com.velvovik.sdk.base.a_2.a
                                // On the handler's own looper the lookup runs directly, because
                                // posting to that looper and then blocking on it would never
                                // finish. From any other thread, a timeout or failure is caught
                                // below and only logged.
                                val content = (if (handler.looper == Looper.myLooper()) {
                                    taskLookup.call()
                                } else {
                                    val task = FutureTask(taskLookup)
                                    handler.post(task)
                                    if (center <= 0) task.get() else task.get(center.toLong(), TimeUnit.MILLISECONDS)
                                }) as u_2?
                                if (content != null) {
                                    target.k(content)
                                }
                            } catch (e: Throwable) {
                                LogUtils.log(target, "Find ad in global cache " + Log.getStackTraceString(e), Log.ERROR)
                            }
                        }
                    }
                }

                val preparedContent = target.l
                // The outcome depends on l as it stands after the optional cache fill. When l is
                // null, the error chosen is NOT_READY if connected and NO_CONNECTION otherwise.
                when {
                    preparedContent == null -> {
                        val error = if (l_2.o.g()) AdError2.NOT_READY else AdError2.NO_CONNECTION
                        target.P(error, null)
                    }
                    // Content of the wrong type still takes the c_2.v slot before it is ended with
                    // a message naming its class.
                    preparedContent !is u_2 -> {
                        c_2.v = target
                        target.s(preparedContent, AdError2(0,
                            preparedContent::class.toString() + " must implement " + u_2::class.simpleName))
                    }
                    else -> {
                        c_2.v = target
                        val ads = target.m
                        if (ads == null) {
                            target.s(preparedContent, AdError2(0, "Invalid state, impression not created"))
                        } else {
                            // q stores the show start time, which the timeout check above measures
                            // against on later requests.
                            target.q = System.currentTimeMillis()
                            if (LogUtils.isLoggable(target, Log.VERBOSE)) {
                                LogUtils.log(target, preparedContent.sourceName + ": Try show", Log.VERBOSE)
                            }
                            // The class of the current activity (or null) is saved in s, and t is
                            // cleared before each show.
                            val activity = l_2.e.r()
                            target.s = activity?.javaClass
                            target.t = null
                            try {
                                // The listener is attached before showScreen is called, and both
                                // calls share one exception handler.
                                preparedContent.setListener(target)
                                preparedContent.showScreen(target)
                            } catch (tr: Throwable) {
                                // Returning here skips the timeout scheduling, because the show
                                // has already been ended.
                                target.s(preparedContent, com.velvovik.internal.content.e_2("Show exception", tr))
                                return
                            }
                            // When bit 0 of ads.e is clear, a timeout of screenad_break_dfs (4000
                            // by default) is scheduled with code 3 for this target.
                            if (ads.e and 1 != 1) {
                                val loadTimeout = (ads.a.a as h_2).A(4000, "screenad_break_dfs")
                                TimeoutScheduler.schedule(loadTimeout, 3, target)
                            }
                        }
                    }
                }
            }
            7 -> {
                target as FirestoreClient
                FirestoreClient.u(target, arg)
            }
            8 -> {
                target as Context
                kh.a(target, arg)
            }
            9 -> {
                target as Runnable
                Kf.c(target, arg)
            }
            10 -> {
                target as com.mbridge.msdk.system.a_2
                com.mbridge.msdk.system.a_2.d(target, arg)
            }
            11 -> {
                target as Tb_2
                Tb_2.a(target, arg)
            }
            else -> {
                // The else branch also catches every kind above 11 and any negative kind. Its
                // event is tagged 3 instead of 1.
                target as LegacyBinding
                CompatInfo.level
                val tagId = target.host.core
                if (tagId.flagState != arg) {
                    tagId.flagState = arg
                    val ev = FlagEvent(arg, 3)
                    tagId.listeners.send(23, ev)
                }
            }
        }
    }
}
