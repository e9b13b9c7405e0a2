// Stand-in for the exchange renderer's base of a video view's loader (part of the ad SDK, not in the tree); nothing of
// it is called.
package com.velvovik.adapters.exchange.rendering.views.video

open class VideoViewBase
