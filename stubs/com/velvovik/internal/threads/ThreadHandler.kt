// Stand-in for the CAS SDK's timer handler (ThreadHandler): runs its task on the main thread once a period while the
// task is running, until the task is removed.
package com.velvovik.internal.threads

import com.velvovik.sdk.base.Main
import com.velvovik.sdk.base.RefreshScheduler

class ThreadHandler(private val task: RefreshScheduler, private val periodMs: Long) : Runnable {
    fun start() = Main.handler.postDelayed(this, periodMs)

    override fun run() {
        if (!task.isRunning) return
        task.run()
        if (task.isRunning) start()
    }

    fun removeCallbacks(task: Runnable) {
        if (task === this.task) Main.handler.removeCallbacks(this)
    }
}
