/*
 * A single process-wide slot that stays null until something sets it.
 */
package app.sdk

import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2

/** The CAS manager (the CAS id's state holder) that the app's CAS init published last. */
object CasRegistry {
    /**
     * Volatile, so a value written on one thread is seen by reads on any other thread.
     */
    @Volatile
    var manager: a_2? = null
}
