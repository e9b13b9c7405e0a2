/*
 * Implements many single-method interfaces from different libraries, so one instance can be
 * registered with whichever API needs it. Methods that several interfaces share by name (apply, b,
 * g, execute, invoke, onSuccess) branch on kind. Methods with a single body ignore kind and only
 * cast target. A kind, target or interface that do not match fail with a ClassCastException only
 * when the callback fires.
 */
package app.events

import I5.n
import j.b

import R6.p_2
import R6.u_2

import androidx.core.view.WindowInsetsCompat
import X1.t_2

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.util.Base64
import android.view.Display
import android.view.View

import app.home.update.HomeViewModel
import app.home.update.UpdateEventHandler
import app.base.ToastMessage as MessageEvent

import com.chartboost.sdk.impl.l_2
import com.chartboost.sdk.impl.pl
import com.chartboost.sdk.impl.y2
import com.chartboost.sdk.view.FullscreenAdActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.valtavo.presentation.features.home.HomeActivity

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5_2
import io.appmetrica.analytics.impl.d2_2
import io.appmetrica.analytics.impl.v2_2

import java.io.IOException

import n6.N_2
import n6.Z_2
import n6.e0_2
import androidx.activity.result.ActivityResultCallback

// Shared callback object: kind selects the behavior, target is the captured value it works on.
class DispatchingCallback(val target: Any?, val kind: Int) : k6.b_2<Any?>, ActivationBarrierCallback, FunctionWithThrowable<Any?, Any?>, e3.f_2, OnSuccessListener<Any?>, pl.b_2, t_2, h7.f_2, n<Any?>, com.mbridge.msdk.config.component.info.provider.listener.a_2, ActivityResultCallback<Any?>, com.vungle.ads.internal.ui.view.b_2, t6.b_2 {

    /**
     * Keeps only data and fixes kind at 17. Kind 17 has no branch of its own in invoke, so it
     * falls to the branch that copies data.a into the listener's v. All other arguments are
     * dropped.
     */
    constructor(source: o6.a_2, info: p_2, data: u_2, error: IOException, canceled: Boolean) : this(data, 17)

    /**
     * source is not kept; only target and kind reach the primary constructor.
     */
    constructor(source: o6.a_2, target: Any?, kind: Int) : this(target, kind)

    /**
     * This method and the two that follow pass target and their arguments straight to a static a
     * on the target's own class.
     */
    override fun a() {
        val service = target as l_2
        FullscreenAdActivity.a(service)
    }
    override fun a(left: Float, right: Float) {
        val service = target as com.vungle.ads.internal.ui.view.n
        com.vungle.ads.internal.ui.view.n.a(service, left, right)
    }
    override fun a(config: Map<*, *>?) {
        val callback = target as com.mbridge.msdk.config.component.info.provider.a_2
        com.mbridge.msdk.config.component.info.provider.a_2.a(callback, config)
    }
    /**
     * Kind 4 expects a d2_2 target and a UsageStatsManager. Every other kind expects a location
     * u_2 target and a LocationManager.
     */
    override fun apply(result: Any?): Any? {
        when (kind) {
            4 -> return v2_2.c(target as d2_2, result as UsageStatsManager)
            else -> return io.appmetrica.analytics.location.impl.u_2.a(target as io.appmetrica.analytics.location.impl.u_2, result as LocationManager)
        }
    }
    /**
     * Scales value by s.f / 1,000,000, multiplying before dividing so small values keep precision,
     * then clamps to 0..k-1. For example, value 2,000,000 with f 48,000 gives 96,000, which is cut
     * to k-1 when k is 96,000 or less. Kind 5 clamps through G2.C_2.i, any other kind through
     * h7.u_2.j.
     */
    override fun b(value: Long): Long {
        when (kind) {
            5 -> {
                val s = target as e3.t_2
                return G2.C_2.i(value * s.f / 1000000L, 0L, s.k - 1L)
            }
            else -> {
                val s = target as e3.t_2
                return h7.u_2.j(value * s.f / 1000000L, 0L, s.k - 1L)
            }
        }
    }
    /**
     * Does nothing on false. On true, a parse or store that throws is swallowed, so a malformed
     * target string changes nothing.
     */
    override fun c(result: Boolean) {
        val hex = target as String
        if (result) {
            try {
                val utmSourceInfo = O5.a_2(hex)
                if (utmSourceInfo.b != null && utmSourceInfo.c != null) {
                    s5.b_2.g0(utmSourceInfo.a, utmSourceInfo.toString())
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * The read and replace of u0.l_2.h happen under the lock on u0.l_2.c, so two concurrent calls
     * cannot both start from the same old value and lose one update.
     */
    fun addItem() {
        val tmp0_safe_receiver = target as Ld.e_2<*, *, *>
        synchronized(u0.l_2.c) {
            u0.l_2.h = yd.n.H0(u0.l_2.h, tmp0_safe_receiver)
        }
    }
    fun updateFrameRate(display: Display?) {
        val helper = target as c3.w_2
        if (display != null) {
            val refreshRate = display.refreshRate.toDouble()
            // i becomes the frame period in nanoseconds and j 80 percent of it. At 60 Hz, i =
            // 16,666,666 and j = 13,333,332, since both divisions truncate.
            helper.i = (1000000000.0 / refreshRate).toLong()
            helper.j = helper.i * 80L / 100L
        } else {
            h7.a_2.B("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Marks both values as unset.
            helper.i = -9223372036854775807L
            helper.j = -9223372036854775807L
        }
    }
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val store = (target as j6.d_2) as j6.h_2
                // Rows with timestamp_ms below this cutoff are counted and then deleted.
                val then = store.c.a() - store.e.d
                var deleted = 0
                val db = store.d()
                db.beginTransaction()
                try {
                    val args = arrayOf(then.toString())
                    // Counting, reporting through k with MESSAGE_TOO_OLD, and deleting share one
                    // transaction, so the reported counts cover exactly the deleted rows. The
                    // method returns the number of rows deleted, or throws if the transaction
                    // fails.
                    db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args).use { cursor ->
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.k(count, f6.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    }
                    deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return deleted
            }
            else -> {
                // Collects every distinct transport context that still has events. It commits the
                // transaction, then schedules each context through client.c.a with 1 and false, so
                // those calls run outside the database transaction.
                val client = target as i6.i_2
                val db = (client.b as j6.h_2).d()
                db.beginTransaction()
                var contexts = ArrayList<c6.j_2>()
                try {
                    db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()).use { cursor ->
                        while (cursor.moveToNext()) {
                            val builder = c6.j_2.a()
                            builder.w(cursor.getString(1))
                            builder.e = m6.a_2.b(cursor.getInt(2).toInt())
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text; a null column leaves d null.
                            builder.d = if (extras != null) Base64.decode(extras, 0) else null
                            contexts.add(builder.i())
                        }
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                for (context in contexts) {
                    client.c.a(context, 1, false)
                }
                return null
            }
        }
    }
    fun applySpeed(speed: Float): Float {
        val v = target as x1.p_2
        return v.k.a() * speed
    }
    override fun g(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            9 -> return FullscreenAdActivity.a(target as FullscreenAdActivity, v, insets)
            else -> return com.vungle.ads.internal.ui.l_2.a(target as com.vungle.ads.internal.ui.l_2, v, insets)
        }
    }
    /**
     * Delivers target to the listener. Kinds 10 to 14 call the matching e0_2 callback, and 15 sets
     * n. Any other kind, including 17 from the secondary constructor, copies value.a into v.
     */
    override fun invoke(eventListener: Any?) {
        when (kind) {
            10 -> (eventListener as e0_2).onMediaMetadataChanged(target as N_2)
            11 -> (eventListener as e0_2).onCues(target as T6.c_2)
            12 -> (eventListener as e0_2).onMediaMetadataChanged((target as n6.p_2).b.K)
            13 -> (eventListener as e0_2).onMetadata(target as G6.c_2)
            14 -> (eventListener as e0_2).onDeviceInfoChanged(target as n6.g_2)
            15 -> (eventListener as o6.f_2).n = target as Z_2
            16 -> {
                val callback = eventListener as o6.f_2
                val counters = target as M2.f_2
                // Adds to the running totals rather than replacing them, so repeated deliveries
                // accumulate.
                callback.x += counters.h
                callback.y += counters.f
            }
            else -> {
                val callback = eventListener as o6.f_2
                val value = target as u_2
                callback.v = value.a
            }
        }
    }
    override fun onActivityResult(data: Any?) {
        val result = data as j.a_2
        val u = target as HomeActivity
        val tag = u.logTag
        val resultCode = result.b
        // -1 is Activity.RESULT_OK and only logs success. 0 (RESULT_CANCELED) and 1 log failure
        // and show a message. Any other code is ignored silently.
        if (resultCode != -1) {
            if (resultCode != 0 && resultCode != 1) {
                return
            }
            u.logger.log(tag, "updateLauncher: update failed or canceled", null)
            val svm = u.viewModel as HomeViewModel
            svm.logger.log(svm.logTag, "onUpdateFailed", null)
            // Builds the message once, with type 1; showMessage receives a lambda that returns it.
            val message = MessageEvent(svm.getString(2132017407), 1)
            svm.showMessage { message }
            return
        }
        u.logger.log(tag, "updateLauncher: update succeeded", null)
    }
    /**
     * Kind 7 hands data to y2.a, and 18 hands an AppSetIdInfo to the platform c_2. Every other
     * kind, 22 included, invokes target as an UpdateEventHandler.
     */
    override fun onSuccess(data: Any?) {
        val service = target
        when (kind) {
            7 -> y2.a(service as i6._c, data)
            18 -> com.vungle.ads.internal.platform.c_2.a(service as com.vungle.ads.internal.platform.c_2, data as AppSetIdInfo)
            22 -> (service as UpdateEventHandler).invoke(data)
            else -> (service as UpdateEventHandler).invoke(data)
        }
    }
    override fun onWaitFinished() {
        J5_2.a(target as J5_2)
    }
}
