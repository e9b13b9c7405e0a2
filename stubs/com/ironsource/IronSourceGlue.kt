// Stand-ins for R8-renamed ironSource SDK internals (com.ironsource.*, not on Maven Central):
// the listener interfaces and static helpers that rendering.video.CallbackDispatcher calls, plain members only.
package com.ironsource

import android.os.Handler
import functions.Thunk
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/** A load source. */
open class C_2

/** A load request id. */
open class I_2(@JvmField val id: String)

/** A load result: the source it came from and the request. */
open class B_2(@JvmField val source: C_2, @JvmField val request: I_2)

/** Maps a source and request to a result. */
interface E_2 {
    fun a(source: C_2, s: I_2): B_2?
}

/** Hands a flag on to a loader. */
interface N2_2 {
    fun a(flag: Boolean): L2_2
}

/** Posts a thunk. */
interface gg {
    fun a(action: Thunk)
}

class If {
    /** Cancels pending work. */
    interface a_2 {
        fun cancel()
    }
}

/** An executor of posted work. */
interface s9 : Executor

/** A loader that may be active. */
open class L2_2(@JvmField var active: Boolean) {
    companion object {
        @JvmStatic
        fun l(loader: L2_2, source: C_2, s: I_2): B_2? = if (loader.active) B_2(source, s) else null
    }
}

/** Makes a loader with the given flag. */
open class xa_2 {
    companion object {
        @JvmStatic
        fun b(factory: xa_2, flag: Boolean): L2_2 = L2_2(flag)
    }
}

/** A loader for its own source only. */
open class ec_2(@JvmField val source: C_2) {
    companion object {
        @JvmStatic
        fun l(loader: ec_2, source: C_2, s: I_2): B_2? = if (source === loader.source) B_2(source, s) else null
    }
}

/** A loader that answers every request. */
open class r6_2 {
    companion object {
        @JvmStatic
        fun c(loader: r6_2, source: C_2, s: I_2): B_2 = B_2(source, s)
    }
}

object hg {
    @JvmStatic
    fun b(handler: Handler, action: Thunk) {
        handler.post { action.invoke() }
    }

    @JvmStatic
    fun c(executor: s9, action: Thunk) {
        executor.execute { action.invoke() }
    }
}

object M5_2 {
    @JvmStatic
    fun b(future: ScheduledFuture<*>) {
        future.cancel(false)
    }
}
