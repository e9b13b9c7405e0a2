/*
 * Modes 0 and 2 both call initAdapter. Only mode 1 restarts through startInitialization, and any
 * other value acts like 0.
 */
package com.velvovik.internal.content

/** Re-enters an adapter's initialization: 0 on the thread it was posted to, 1 as a retry, 2 once an activity exists. */
internal class TunnelTask(private val initializer: AdapterInitializer, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            1 -> initializer.startInitialization()
            else -> initializer.initAdapter()
        }
    }
}
