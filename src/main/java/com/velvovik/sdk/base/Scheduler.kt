package com.velvovik.sdk.base

/** Runs the mediation's deferred tasks on the threads of [Main]. */
object Scheduler {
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
