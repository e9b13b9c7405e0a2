/*
 * Holds the main-thread handler and one background worker, with static helpers to run work on
 * either. The executor has a single thread, so background tasks run one at a time in the order
 * they were submitted. runOnUiThread runs its task inline when the caller is already on the main
 * looper, so the task may finish before the call returns.
 */
package com.velvovik.sdk.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The mediation's threads: the main looper and one background worker. */
object Main {
    @JvmStatic
    val handler = Handler(Looper.getMainLooper())

    /**
     * The thread is a daemon, so it does not keep the JVM from exiting.
     */
    private val background: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "CAS.AI background").apply { isDaemon = true }
    }

    @JvmStatic
    fun isUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runInBackground(task: Runnable) {
        background.execute(task)
    }

    /** Runs at once when already on the main thread, else posts to it. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (isUiThread()) task.run() else handler.post(task)
    }

    @JvmStatic
    fun postOnMain(delayMs: Int, task: Runnable) {
        handler.postDelayed(task, delayMs.toLong())
    }
}
