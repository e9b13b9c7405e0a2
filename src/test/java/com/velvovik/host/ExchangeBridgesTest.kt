/*
 * Loads banner, interstitial and native ads through the mediation core's exchange bridges from bid
 * JSON, under Robolectric with a plain Application, and checks how each one renders and reports. A
 * shared listener appends every callback to events, so the interstitial step can assert the whole
 * ordered history, including the earlier banner display. The native step serves its impression
 * trackers from a local MockWebServer and waits until both are requested.
 */
package com.velvovik.host

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.velvovik.adapters.exchange.bridge.BannerBridge
import com.velvovik.adapters.exchange.bridge.InterstitialBridge
import com.velvovik.adapters.exchange.bridge.NativeAdBridge
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdType
import errors.AdError
import java.net.InetAddress
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExchangeBridgesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Synchronized because callbacks can arrive on other threads; assertions compare toList()
     * copies.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Records each callback as a short string. The displayed entry includes the ad's class name,
     * so banner and interstitial can be told apart.
     */
    private val listener = object : MediationAdListener {
        override val contextService: AdContext get() = GlobalSettings.adContext
        override fun onAdDisplayed(ad: MediationAd) { events += "displayed ${ad.javaClass.simpleName}" }
        override fun onAdOpened(ad: MediationAd) { events += "opened" }
        override fun onAdClicked(ad: MediationAd) { events += "clicked" }
        override fun onAdClosed(ad: MediationAd) { events += "closed" }
        override fun onAdRewarded(ad: MediationAd) { events += "rewarded" }
        override fun onAdFailed(ad: MediationAd, error: AdError) { events += "failed ${error.code}" }
    }

    /** Loads [format] through the exchange bridge [bridge] from the exchange's [bid]. */
    private fun load(bridge: String, format: AdType, bid: String): Any {
        // The cas id comes from the bridge name; for example, BannerBridge gives
        // cas-exchange-BannerBridge.
        val casId = "cas-exchange-$bridge"
        // The single network entry names the bridge by its full class name under
        // com.velvovik.adapters.exchange.bridge.
        MediationCore.start(app, casId, listOf(MediationCore.Network(50, "Exchange", "com.velvovik.adapters.exchange.bridge.$bridge", emptyMap())))
        // A one-slot array lets the anonymous callback hand the loaded ad back to this function.
        val result = arrayOfNulls<Any>(1)
        MediationCore.load(casId, format, bid, object : AdRequest.Callback {
            override fun onAdLoaded(request: AdRequest, ad: Any) { result[0] = ad }
            // A failed load throws right away inside the callback, naming the bridge and the error
            // message.
            override fun onAdFailed(request: AdRequest, error: AdError) = throw AssertionError("$bridge failed: ${error.message}")
        })
        // Idling the main looper runs the queued load work. The ad is returned only if it arrived
        // by then; otherwise the function throws "did not load".
        shadowOf(Looper.getMainLooper()).idle()
        return result[0] ?: throw AssertionError("$bridge did not load")
    }

    @Test
    fun exchangeBannerInterstitialAndNativeLoadFromTheBidAndShow() {
        val banner = load("BannerBridge", AdType.BANNER, """{"adm":"<div>exchange banner</div>","w":320,"h":50}""") as BannerBridge
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MediationCore.bannerView(banner, BannerRequest(AdType.BANNER, "cas-exchange-banner"), listener)
        // The height is 50dp in pixels, rounded half up. For example, density 2.625 gives 131.25 +
        // 0.5, which toInt truncates to 131.
        assertEquals((50 * app.resources.displayMetrics.density + 0.5f).toInt(), view.layoutParams.height)
        // The bid's adm markup is shown in a WebView, which is the view's first child.
        assertTrue((view as ViewGroup).getChildAt(0) is WebView)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val interstitial = load("InterstitialBridge", AdType.INTERSTITIAL, """{"adm":"<div>exchange interstitial</div>"}""") as InterstitialBridge
        MediationCore.show(interstitial, listener)
        // Dismissing the ad view's dialog acts as the user closing the interstitial and produces
        // the closed event.
        interstitial.adView.dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The list also holds the banner's display from earlier, in the order the callbacks came.
        assertEquals(listOf("displayed BannerBridge", "displayed InterstitialBridge", "closed"), events.toList())

        // Bound to loopback on a free port; the tracker URLs put into the bid point at this
        // server.
        val trackers = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // The native bid carries two impression trackers, a title asset, a data asset and a VAST
        // video.
        val native = load("NativeVideoLoader", AdType.NATIVE,
            """{"native":{"imptrackers":["${trackers.url("/i1")}","${trackers.url("/i2")}"],"assets":[{"title":{"text":"Exchange"}},{"data":{"type":2,"value":"The exchange's own ad"}},""" +
                """{"video":{"vasttag":"<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile>https://video.invalid/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"}}]}}""") as NativeAdBridge
        assertEquals("Exchange", native.headline)
        assertEquals("The exchange's own ad", native.body)
        // The VAST tag's media file was loaded into the native ad's video view before the ad was delivered.
        assertTrue(native.hasVideoContent && native.videoView!!.renderView.player != null)
        // Once the ad is seen, each impression tracker is called once.
        native.onViewImpression(view)
        // takeRequest waits up to five seconds for each of the two requests; a missing one gives
        // null and fails the set comparison.
        val called = List(2) { trackers.takeRequest(5, TimeUnit.SECONDS)?.path }
        // The paths are compared as a set because the two trackers can be called in either order.
        assertEquals(setOf("/i1", "/i2"), called.toSet())
        trackers.shutdown()
    }
}
