/*
 * Gives the mediation one entry point for timing work: instance returns the object itself, and
 * every method hands off to Main's handler or worker, except schedule, which starts a
 * ThreadHandler for a repeating task.
 */
package com.velvovik.sdk.base

import com.velvovik.internal.threads.ThreadHandler

/** Runs the mediation's deferred tasks on the threads of [Main]. */
object Scheduler {
    val instance: Scheduler get() = this

    /** Runs [task] on the main thread every [periodMs] while it is running; its handler can remove it. */
    @JvmStatic
    fun schedule(periodMs: Int, task: RefreshScheduler) {
        val handler = ThreadHandler(task, periodMs.toLong())
        // The handler is set before start, so the task already holds it whenever it first runs.
        task.setHandler(handler)
        handler.start()
    }

    /** Runs [task] on the main thread after the work already queued there. */
    @JvmStatic
    fun post(task: Runnable) {
        Main.handler.post(task)
    }

    /** Runs [task] on the background worker. */
    @JvmStatic
    fun execute(task: Runnable) = Main.runInBackground(task)

    @JvmStatic
    fun postDelayed(delayMs: Int, task: Runnable) = Main.postOnMain(delayMs, task)
}
