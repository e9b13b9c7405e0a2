/*
 * Passes ThreadPoolFactory to e_2.s0 on first access and holds an atomic initialized flag.
 */
package app.gps

import C5.e_2
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val tag = GpsTopicsManager::class.java.toString()

    init {
        e_2.s0(ThreadPoolFactory)
    }
    val initialized = AtomicBoolean(false)
}
