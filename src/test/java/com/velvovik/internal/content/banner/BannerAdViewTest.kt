/*
 * Loads a banner through CasBannerAdapter, with MediationCore started on one network, and shows it
 * as the content of a Robolectric activity. It then checks refresh timing against the main
 * looper's clock. awaitShown polls the banner's first child until a view other than the given one
 * appears, which detects both the first load and the refresh.
 */
package com.velvovik.internal.content.banner

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.interstitial.AdPlatform
import ads.renderer.CasBannerAdapter
import app.ads3.AdBannerState
import banner.CasBannerView
import com.velvovik.host.MediationCore
import java.time.Duration
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAdViewTest {
    /**
     * Polls for up to 5 seconds of wall time, idling the main looper and sleeping 10 ms so work on
     * other threads can post back. The check is by identity, so only a new view instance ends the
     * wait.
     */
    private fun awaitShown(banner: CasBannerView, old: android.view.View?): android.view.View {
        val end = System.currentTimeMillis() + 5000
        while (banner.childCount == 0 || banner.getChildAt(0) === old) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "banner not shown" }
            Thread.sleep(10)
        }
        return banner.getChildAt(0)
    }

    @Test
    fun casBannerLoadsThroughItsContentAndRefreshesAfterTheInterval() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val talmevex = MediationCore.Network(46, "Talmevex", "com.velvovik.adapters.TalmevexAdapter", mapOf("appid" to "tv-app", "placementId" to "banner-1"))
        MediationCore.start(app, "cas-banner", listOf(talmevex))
        // Robolectric marks windows visible only when asked: the banner attaches its refresh timer on a visible window.
        System.setProperty(VISIBLE_WINDOWS, "true")
        // The property is cleared in finally, so it holds only while this activity is built, even
        // if setup throws.
        val activity = try {
            Robolectric.buildActivity(Activity::class.java).setup().get()
        } finally {
            System.clearProperty(VISIBLE_WINDOWS)
        }
        val adapter = CasBannerAdapter()
        adapter.load(activity, 320, 50, AdBannerState(AdPlatform.CasPlatform, "cas-banner"))
        val banner = adapter.getView() as CasBannerView
        activity.setContentView(banner)

        val first = awaitShown(banner, null)
        // The refresh timer counts the seconds the banner is on screen and reloads after 30 of them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        check(banner.getChildAt(0) === first) { "refreshed too early" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // assertNotSame compares references, so a reused view would fail here.
        assertNotSame(first, awaitShown(banner, first))
        adapter.destroy()
    }

    private companion object {
        const val VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible"
    }
}
