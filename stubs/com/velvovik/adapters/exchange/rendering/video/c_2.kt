// Stand-in for the CAS exchange renderer's R8-renamed video creative c_2: getVideoPlayerView() gives its player
// view, if any (TaskRunnable kind 11 reads the position from it).
package com.velvovik.adapters.exchange.rendering.video

class c_2 {
    @JvmField var playerView: g_2? = null

    fun getVideoPlayerView(): g_2? = playerView
}
