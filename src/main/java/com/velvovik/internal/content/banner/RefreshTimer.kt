/*
 * Reloads a banner once it has stayed visible for its refresh interval, adding one to
 * elapsedSeconds on each run in which the container is at least half visible in both width and
 * height. schedule starts the runs, run counts and triggers startLoad, and stop pauses without
 * resetting the count, so a later schedule resumes from it. The running flag blocks double starts
 * and turns runs after a stop into no-ops.
 */
package com.velvovik.internal.content.banner

import android.graphics.Rect
import android.view.View
import com.velvovik.adapters.exchange.rendering.loading.WeakReferenceHolder
import com.velvovik.internal.threads.ThreadHandler
import com.velvovik.sdk.base.RefreshScheduler
import com.velvovik.sdk.base.Scheduler
import config.AdsSettings
import logging.LogUtils as Logger
import java.util.concurrent.atomic.AtomicBoolean

internal class RefreshTimer(renderer: BannerAdView) : RefreshScheduler {

    val loadingRef = WeakReferenceHolder(renderer)
    val running = AtomicBoolean(false)

    @Volatile
    var elapsedSeconds = 0

    override val isRunning: Boolean
        get() = running.get()

    @JvmField
    var handler: ThreadHandler? = null

    fun schedule(renderer: BannerAdView) {
        if (renderer.loadedAd != null && !renderer.loading && !renderer.loaded) {
            // A negative currentHeight means the global refresh interval applies; otherwise that
            // value is the interval in seconds.
            val seconds = if (renderer.currentHeight < 0) {
                AdsSettings.instance.refreshInterval
            } else {
                renderer.currentHeight
            }

            // Starts only when the interval is at least one, the count has not passed it and
            // nothing is running; getAndSet lets only one concurrent caller start.
            if (seconds >= 1 && seconds >= elapsedSeconds && !running.getAndSet(true)) {
                Logger.log(renderer, "Refresh ad resumed from $elapsedSeconds sec", 2)
                Scheduler.instance.schedule(1000, this)
            }
        }
    }

    override fun run() {
        if (!running.get()) return

        val renderer = loadingRef.reference?.get() as BannerAdView?
        val container = renderer?.container
        // A collected renderer, a missing container or a loaded renderer ends the timer.
        if (renderer == null || container == null || renderer.loaded) {
            running.set(false)
            return
        }

        if (container.visibility == View.VISIBLE) {
            val rect = Rect()
            if (container.getLocalVisibleRect(rect)
                && rect.width() > container.width / 2
                && rect.height() > container.height / 2
            ) {
                elapsedSeconds++
                val seconds = if (renderer.currentHeight < 0) {
                    AdsSettings.instance.refreshInterval
                } else {
                    renderer.currentHeight
                }
                // With an interval of 30 the 30th visible run reloads; an interval of 0 never
                // does.
                if (seconds in 1..elapsedSeconds) {
                    running.set(false)
                    Logger.log(renderer, "Refresh ad after $elapsedSeconds sec", 2)
                    elapsedSeconds = 0
                    renderer.startLoad(2, null)
                }
            }
        }
    }

    override fun stop() {
        if (running.getAndSet(false)) {
            val renderer = loadingRef.reference?.get() as BannerAdView?
            if (renderer != null) {
                Logger.log(renderer, "Refresh ad paused after $elapsedSeconds sec", 2)
            }
            // Pending callbacks are removed only if a handler was given through setHandler.
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    override fun setHandler(handler: ThreadHandler?) {
        this.handler = handler
    }
}
