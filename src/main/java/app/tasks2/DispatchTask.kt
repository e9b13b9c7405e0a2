/*
 * Packs many small deferred jobs into one Runnable keyed by an integer type. Each constructor
 * fills type, target and data, and run casts target and data to whatever its branch expects. A
 * constructor that does not match its type fails with ClassCastException only when run is called.
 * Type 12 builds event text in steps. Its constructor opens the b_2 in target with "{" and writes
 * the event name and count. The add methods append ad fields, and run appends the time, closes
 * with "}" and hands the text to the service. Types 10 and 17 can post this same instance again to
 * continue later.
 */
package app.tasks2

import android.app.Activity
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.datastore.preferences.protobuf.r0_2
import androidx.fragment.app.C0_2
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.t_2
import app.ads.AdPresenter
import app.callbacks.FontCallbackHolder
import app.callbacks.PendingContinuation
import app.collection.SignalCollectionListener
import app.common.WorkConstraints
import worklog.WorkLogger
import app.consumers.ValueConsumer
import app.context.EmptyContext
import coroutines.CoroutineUtils
import app.coroutines.GetLastVpnConnectionContinuation
import app.coroutines.ResumableTask
import app.dispatch.BoundedDispatcher
import app.dispatch.DispatchUtils
import app.executors.SequentialExecutor
import app.fonts.FontCallback
import app.foreground.ForegroundDispatcher
import app.futures.PendingResult
import app.futures.ResultCallback
import app.intercept.ContinuationUtils
import app.lambdas.WorkItem
import app.logging.LogUtils
import app.network.NetworkMonitor
import app.network.NetworkReceiver
import math.MathUtils
import app.results.ResultUtils
import app.scheduling.DelayedScheduler
import app.signals.ProxyHolder
import app.taskexec.WorkTaskExecutor
import app.text.ObjectStrings
import app.values.EmptyValue
import app.work.ConstraintsTrackerUtils
import app.work.NetworkStateCallback
import app.workids.WorkKeys
import com.velvovik.adapters.exchange.a_2
import com.velvovik.adapters.exchange.rendering.views.webview.i_2
import com.velvovik.internal.b_2
import com.velvovik.internal.content.c_2
import com.velvovik.internal.services.n
import com.google.android.material.behavior.SwipeDismissBehavior
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import org.json.JSONObject

class DispatchTask : Runnable {
    val type: Int
    /**
     * Mutable because type 10 replaces it with each next queued task while draining.
     */
    var data: Any?
    val target: Any?

    constructor(type: Int, target: Any?, data: Any?) {
        this.type = type
        this.data = data
        this.target = target
    }

    /**
     * Same fields as the first constructor, taken in a different parameter order.
     */
    constructor(data: Any?, target: Any?, buildTrace_: Boolean, type: Int) {
        this.type = type
        this.data = data
        this.target = target
    }

    /**
     * The WebView is held weakly so a pending script does not keep it alive; run then skips it if
     * it has been collected.
     */
    constructor(webView: i_2, script: String) {
        this.type = 11
        this.data = WeakReference(webView)
        this.target = script
    }

    /**
     * The parameter type selects the event name; the task's own type is always 12. The b_2 stored
     * in target collects the fields that the add methods append later.
     */
    constructor(service: n, type: Int, count: Int) {
        this.type = 12
        this.data = service
        val json = b_2()
        target = json
        json.i(3, "{")
        // Codes 10 to 16 and any unlisted value are recorded as "wrong"; for example 4 becomes
        // "click".
        val eventName = when (type) {
            0 -> "load"
            1 -> "load_fail"
            2 -> "loaded"
            3 -> "impression"
            4 -> "click"
            5 -> "reward"
            6 -> "start"
            7 -> "show"
            8 -> "show_fail"
            9 -> "showed"
            17 -> "source_load"
            18 -> "source_fill"
            19 -> "source_win"
            20 -> "source_loss"
            else -> "wrong"
        }
        json.b("event_name")
        json.d(eventName)
        json.b("event_num")
        json.g(count)
    }

    constructor(behavior: SwipeDismissBehavior<*>, child: View?, parent: Boolean) {
        this.type = 17
        this.target = behavior
        this.data = child
    }

    fun addNativeAdEvent(request: com.velvovik.internal.content.nativead.b_2) {
        addFormat(request.h)
        // When any link of request.e?.d?.b is null, source_id is written as 0.
        val responseId = request.e?.d?.b ?: 0
        val json = target as b_2
        json.b("source_id")
        json.g(responseId)
        val label = request.v()
        json.b("label")
        json.d(label)
        val unitId = request.n
        if (unitId != null) {
            json.b("unit_id")
            json.d(unitId)
        }
        // The price is scaled by 1000 before MathUtils.roundToInt, so 0.0025 is passed as 2.5.
        val win = MathUtils.roundToInt(request.l * 1000.0)
        json.b("cost")
        json.g(win)
        json.b("handler")
        json.d("cas")
    }

    /**
     * Appends the fields of one c_2 ad result after the format. Label, handler, unit_id,
     * creative_id and placement are written only when non-null.
     */
    fun addAdEvent(data: c_2, revenue: Double?) {
        addFormat(data.b)
        val sourceId = data.f.b
        val json = target as b_2
        json.b("source_id")
        json.g(sourceId)
        val label = data.h
        if (label != null) {
            json.b("label")
            json.d(label)
        }
        val handler = data.g
        if (handler != null) {
            json.b("handler")
            json.d(handler)
        }
        val unitId = data.l
        if (unitId != null) {
            json.b("unit_id")
            json.d(unitId)
        }
        // With a revenue argument, data.k is written under "revenue" and the argument under
        // "cost", both scaled by 1000. Without one, data.k goes under "cost".
        if (revenue != null) {
            val cost = MathUtils.roundToInt(data.k * 1000.0)
            json.b("revenue")
            json.g(cost)
            val bid = MathUtils.roundToInt(revenue * 1000.0)
            json.b("cost")
            json.g(bid)
        } else {
            val cost = MathUtils.roundToInt(data.k * 1000.0)
            json.b("cost")
            json.g(cost)
        }

        // Maps data.i to a one-letter code; any value outside 0 to 3 becomes "?".
        val precision = when (data.i) {
            0 -> "U"
            1 -> "P"
            2 -> "F"
            3 -> "E"
            else -> "?"
        }

        json.b("precision")
        json.d(precision)

        val creative = data.m
        if (creative != null) {
            json.b("creative_id")
            json.d(creative)
        }

        val placement = data.d
        if (placement != null) {
            json.b("placement")
            json.d(placement)
        }
    }

    /**
     * An unmapped format.b returns from the whole method, so no "format" field is written at all.
     */
    fun addFormat(format: com.velvovik.sdk.b_2) {
        val typeString = when (format.b) {
            2 -> "R"
            3 -> "O"
            0 -> "B"
            1 -> "I"
            4 -> "N"
            5 -> "M"
            6 -> "IB"
            else -> return
        }
        val json = target as b_2
        json.b("format")
        json.d(typeString)
    }

    /**
     * Type 12 gives the text built so far, which is only closed after run. Type 14 links a new
     * entry carrying the callback onto the ObjectStrings helper chain before rendering.
     */
    override fun toString(): String =
        if (type == 12) (target as b_2).a.toString()
        else if (type == 14) ObjectStrings.builderFor(this).let { helper ->
            val entry = com.velvovik.adapters.exchange.rendering.sdk.b_2(22, false)
            (helper.tail as com.velvovik.adapters.exchange.rendering.sdk.b_2).e = entry
            helper.tail = entry
            entry.d = target as ResultCallback
            helper.toString()
        }
        else super.toString()

    override fun run() {
        when (type) {
            0 -> (target as ProxyService).let { target ->
                data.also { data ->
                    if (target.cancelled.get()) target.loader.dispatchOnCancelled(target, data)
                    else target.loader.dispatchOnLoadComplete(target, data)
                }
                // Status becomes 3 after either the cancel or the complete dispatch.
                target.status = 3
                return
            }

            1 -> (target as ProxyHolder).let { holder ->
                val values = holder.values as HashMap<*, *>
                (this.data as SignalCollectionListener).run {
                    // Any collected values are sent as a JSON object. With none, a stored error
                    // goes to the failure callback; without an error, an empty string counts as
                    // success.
                    if (values.size > 0) {
                        onSignalsCollected(JSONObject(values).toString())
                    } else {
                        val error = holder.error as String?
                        if (error == null) onSignalsCollected("")
                        else onSignalsCollectionFailed(error)
                    }
                }
                return
            }

            2 -> (target as DelayedScheduler).let { dispatcher ->
                WorkLogger.get().debug(
                    DelayedScheduler.TAG, "Scheduling work ${(data as WorkItem).id}"
                )
                // Logs the work id before passing the same WorkItem to the scheduler.
                dispatcher.scheduler.schedule(data as WorkItem)
                return
            }

            // Resumes the continuation with the exception as a failed result, through its
            // intercepted form.
            3 -> (target as Exception).let { exception ->
                ContinuationUtils.intercepted(this.data as PendingContinuation).resumeWith(ResultUtils.failure(exception))
                return
            }

            4 -> (target as ForegroundDispatcher).let { dispatcher ->
                val processor = dispatcher.workManager.processor
                val workId = data as String
                // The spec is read under the processor's lock, which is released before the
                // dispatcher's lock is taken.
                val work = synchronized(processor.lock) {
                    processor.getRunningWorker(workId)?.spec
                }
                // Only running work whose constraints differ from NONE is tracked. Its spec and
                // its listener job are stored under the same WorkKeys key.
                if (work != null && WorkConstraints.NONE != work.constraints) {
                    synchronized(dispatcher.lock) {
                        dispatcher.trackedSpecs.put(WorkKeys.keyOf(work), work)
                        val job = ConstraintsTrackerUtils.listen(
                            dispatcher.constraintsTracker,
                            work,
                            (dispatcher.taskExecutor as WorkTaskExecutor).dispatcher,
                            dispatcher
                        )
                        dispatcher.jobs.put(WorkKeys.keyOf(work), job)
                    }
                }
                return
            }

            5 -> (target as Runnable).let { runnable ->
                try {
                    // Holding scheduleNext in finally lets the executor move on even when this
                    // runnable throws.
                    runnable.run()
                } finally {
                    (data as SequentialExecutor).run {
                        val wl = lock
                        synchronized(wl) {
                            scheduleNext()
                        }
                    }
                }
                return
            }

            // With no callback registered, the branch ends without calling anything.
            6 -> (data as FontCallbackHolder).callback?.let { listener ->
                with(listener as FontCallback) { onFontRetrieved(target as Typeface) }
                return
            }

            7 -> (target as ValueConsumer).accept(data)
            // Resumes the continuation directly with EmptyValue.INSTANCE as its value.
            8 -> (target as ResumableTask).resumeDirect(data as GetLastVpnConnectionContinuation, EmptyValue.INSTANCE)
            9 -> (target as C0_2).run {
                val callback = g as h_2
                // The update applies only while callback.g still equals this c; otherwise nothing
                // changes.
                if (callback.g == c) {
                    val previous = callback.f
                    callback.e = e
                    callback.f = Collections.unmodifiableList(callback.e)
                    (this@DispatchTask.data as t_2).a(callback.a)
                    callback.a(previous, f as Runnable)
                }
                return
            }

            // Exceptions from a task go to CoroutineUtils.handleException and do not stop the
            // loop. An empty queue ends the run. The counter is incremented before the compare, so
            // shouldDispatch is first consulted after the sixteenth task and then after every
            // later task. With 20 queued tasks and shouldDispatch false, all 20 run in one call.
            // If it turns true after task 16, this same instance is dispatched again and resumes
            // with the task held in data.
            10 -> {
                val dispatcher = target as BoundedDispatcher
                // Runs queued tasks; after 16 in a row, hands the worker back when a dispatch is needed
                var i = 0
                do {
                    try {
                        (data as Runnable).run()
                    } catch (th: Throwable) {
                        CoroutineUtils.handleException(EmptyContext.INSTANCE, th)
                    }
                    data = dispatcher.nextTask() ?: return
                } while (++i < 16 || !DispatchUtils.shouldDispatch(dispatcher.dispatcher, dispatcher))
                DispatchUtils.dispatch(dispatcher.dispatcher, dispatcher, this)
                return
            }

            // The script text is passed to loadUrl. A collected WebView is only logged.
            11 -> (this.data as WeakReference<*>).let {
                (it.get() as WebView?)?.apply { loadUrl(this@DispatchTask.target as String) }
                    ?: a_2.a("zu\$zz", "Failed to evaluate script. WebView is null")
                return
            }

            12 -> (data as n).let { gv ->
                try {
                    // If reading the clock fails, the error is logged at level 6 and time is
                    // written as 0.
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                } catch (th: Throwable) {
                    LogUtils.log(gv, "time failed " + Log.getStackTraceString(th), 6)
                    null
                }.let {
                    val json = target as b_2
                    json.b("time")
                    json.j(it ?: 0L)
                    // Closes the text opened in the constructor; only after this does the service
                    // receive the finished string.
                    json.h(3, 5, "}")
                    gv.w(json.a.toString(), false)
                }
                return
            }

            // Shows the presenter's ad on the Activity carried in data.
            13 -> (target as AdPresenter).let {
                it.ad.show(data as Activity)
                return
            }

            // An ExecutionException is unwrapped, so its cause reaches onFailure. Any other
            // throwable is passed as it is. onSuccess runs only when r0_2.y returns normally.
            14 -> {
                val callback = target as ResultCallback
                val future = data as PendingResult
                val value: Any?
                try {
                    value = r0_2.y(future)
                } catch (ex: ExecutionException) {
                    callback.onFailure(ex.cause)
                    return
                } catch (ex: Throwable) {
                    callback.onFailure(ex)
                    return
                }
                callback.onSuccess(value)
            }

            // Removes the network callback stored in data from the monitor's ConnectivityManager.
            15 -> (target as NetworkMonitor).let {
                it.connectivityManager.unregisterNetworkCallback(data as NetworkStateCallback)
                return
            }

            // Removes the broadcast receiver stored in data from the monitor's context.
            16 -> (target as NetworkMonitor).let {

                it.context.unregisterReceiver(data as NetworkReceiver)
                return
            }

            else -> (target as SwipeDismissBehavior<*>).a?.let {
                // Handles type 17 and every unlisted type. While continueSettling(true) returns
                // true, the task reposts itself on the view's next animation frame. It stops when
                // settling ends or the helper is null.
                viewDragHelper ->
                if (viewDragHelper.continueSettling(true))
                    (data as View)
                        .postOnAnimation(this)
            }
        }
    }
}
