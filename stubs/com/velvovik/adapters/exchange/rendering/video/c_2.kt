// Stand-in for the CAS exchange renderer's R8-renamed video creative c_2: getVideoPlayerView() gives its player
// view, if any (TaskRunnable kind 11 reads the position from it); g whether a URL is being handled, k its fallback
// code (CallbackWrapper kind 23).
package com.velvovik.adapters.exchange.rendering.video

class c_2 {
    @JvmField var playerView: g_2? = null

    fun getVideoPlayerView(): g_2? = playerView

    @JvmField var g = false

    companion object {
        @JvmField var k = 0
    }
}
