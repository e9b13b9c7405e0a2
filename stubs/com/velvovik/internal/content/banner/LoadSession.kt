// Stand-in for the CAS SDK's view session of a banner (LoadSession): while the banner is attached on screen its
// refresh timer runs; [attempts] counts the renders tried since the last one shown.
package com.velvovik.internal.content.banner

class LoadSession internal constructor(renderer: BannerAdView) {
    var attempts = 0
    private val timer = RefreshTimer(renderer)

    fun attach(renderer: BannerAdView) = timer.schedule(renderer)

    fun detach() = timer.stop()
}
