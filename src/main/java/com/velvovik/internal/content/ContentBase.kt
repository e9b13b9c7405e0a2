/*
 * stopTimer removes the unit's pending runs from Main.handler, and onError calls it first. So an
 * error reported before the timeout is not followed by a timeout error. Logged elapsed times count
 * from construction unless startTime is reset.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.sdk.base.Main
import errors.AdError
import logging.LogUtils
import java.util.HashMap

/**
 * A mediation unit with settings, a timer and an error path. Run as a task, it is its own
 * timeout: it fails with a timeout error unless [stopTimer] was called first.
 */
abstract class ContentBase(override val unitLabel: String) : ContentParams(HashMap()), Runnable {
    /** The network settings this unit follows. */
    var retryCount: NetworkConfig? = null

    /** The CAS id of the manager this unit works for. */
    var reloadTask: String = ""

    var startTime: Long = System.currentTimeMillis()

    open fun getLogTag(): String = unitLabel

    fun elapsedMs(): Long = System.currentTimeMillis() - startTime

    fun stopTimer() {
        Main.handler.removeCallbacks(this)
    }

    open fun onError(error: AdError) {
        stopTimer()
        LogUtils.log(this, "Failed [${elapsedMs()} ms]: ${error.message()}", 5)
    }

    override fun run() {
        onError(AdError(AdError.CODE_TIMEOUT, "Timeout"))
    }
}
