// Stand-in for the CAS mediation core's bid tracking (com.velvovik.internal.main.AdapterRegistry):
// a task per tracked bid event (17 request, 18 loaded, 19 win, 20 loss) whose JSON body it logs.
package com.velvovik.internal.main

import android.util.Log
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.nativead.AdRequest
import logging.LogUtils

internal object AdapterRegistry {
    class Task(val event: Int, val unitKey: String) : Runnable {
        val body = JsonWriter().open(3, "{")

        fun addNativeAdEvent(request: AdRequest) {
            body.name("event").value(event).name("unit").value(unitKey).name("price").value(request.bidPrice)
        }

        override fun run() = LogUtils.log(this, "Bid event ${body.close(3, 5, "}").builder}", Log.DEBUG)
    }

    @JvmStatic
    fun createTask(event: Int, unitKey: String): Task? = Task(event, unitKey)
}
