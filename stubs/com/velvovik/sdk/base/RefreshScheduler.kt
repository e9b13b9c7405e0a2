// Stand-in for the CAS SDK's repeating timer task (RefreshScheduler): run once a period while it is running.
package com.velvovik.sdk.base

import com.velvovik.internal.threads.ThreadHandler

interface RefreshScheduler : Runnable {
    val isRunning: Boolean
    fun stop()
    fun setHandler(handler: ThreadHandler?)
}
