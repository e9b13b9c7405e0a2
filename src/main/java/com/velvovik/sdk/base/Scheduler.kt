package com.velvovik.sdk.base

/** Runs the mediation's deferred tasks on the threads of [Main]. */
object Scheduler {
    /** Runs [task] on the main thread after the work already queued there. */
    @JvmStatic
    fun post(task: Runnable) {
        Main.handler.post(task)
    }
}
