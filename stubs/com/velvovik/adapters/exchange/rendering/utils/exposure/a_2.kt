package com.velvovik.adapters.exchange.rendering.utils.exposure

import androidx.lifecycle.L_2

/**
 * R8-renamed (and R8-repackaged) mutable state holder of the app's view models: [c] is the current
 * value, [e] the LiveData the screen observes, [G] replaces the value and publishes it.
 */
class a_2<T>(initial: T) {
    @Volatile
    var c: T = initial
        private set

    val e: L_2<T> = L_2(initial)

    fun G(value: T) {
        c = value
        e.j(value)
    }
}
