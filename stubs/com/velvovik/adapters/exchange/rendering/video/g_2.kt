// Stand-in for the CAS exchange renderer's R8-renamed video player view g_2: its position, s() (stop) and I,
// the player whose x() ends the playback.
package com.velvovik.adapters.exchange.rendering.video

class g_2(@JvmField val I: Player) {
    @JvmField var position = 0L

    fun getCurrentPosition(): Long = position

    fun s() {}

    class Player {
        fun x() {}
    }
}
