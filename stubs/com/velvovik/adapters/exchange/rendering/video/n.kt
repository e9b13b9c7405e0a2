// Stand-in for the CAS exchange renderer's R8-renamed video progress tracker n: h the VAST duration limit (-1:
// none), c the video duration and a the last position, in ms.
package com.velvovik.adapters.exchange.rendering.video

class n {
    @JvmField var h = -1L
    @JvmField var c = 0L
    @JvmField var a = 0L
}
