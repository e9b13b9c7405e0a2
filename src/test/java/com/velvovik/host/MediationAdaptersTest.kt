/*
 * Robolectric tests that start MediationCore with networks for a CAS id, load ads through it and
 * check the callbacks each adapter reports. Loads finish on callbacks, so the tests wait on
 * latches while idling the main looper. Ads are then shown with a listener that appends each
 * callback name to events, and the test compares the recorded order. The cases cover a LevelPlay
 * custom network backed by Talmevex, Talmevex init without an app id, YsoNetwork loading from a
 * bid response, Bigo formats, and AppLovin direct and MAX adapters.
 */
package com.velvovik.host

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.applovin.sdk.AppLovinSdkUtils
import com.ironsource.mediationsdk.CustomNetworks
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.talmevex.adsdk.Talmevex
import com.velvovik.adapters.bigo.BigoRewardedAd
import com.velvovik.adapters.bigo.BigoSplashAd
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.adapters.ysonetwork.YsoNetworkRewardedAd
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdType
import errors.AdError
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.bigo.ads.api.AdSize

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediationAdaptersTest {
    private lateinit var app: Application
    /**
     * Wrapped in a synchronized list and copied with toList before each comparison, so an assert
     * sees one consistent snapshot.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Listener shared by show and bannerView: it records each callback as a string, adds the error
     * code to failures, and supplies the global ad context.
     */
    private val listener = object : MediationAdListener {
        override val contextService: AdContext get() = GlobalSettings.adContext
        override fun onAdDisplayed(ad: MediationAd) { events += "displayed" }
        override fun onAdOpened(ad: MediationAd) { events += "opened" }
        override fun onAdClicked(ad: MediationAd) { events += "clicked" }
        override fun onAdClosed(ad: MediationAd) { events += "closed" }
        override fun onAdRewarded(ad: MediationAd) { events += "rewarded" }
        override fun onAdFailed(ad: MediationAd, error: AdError) { events += "failed ${error.code}" }
    }

    /**
     * Stores whichever of ad or error arrives and releases done. The fields are volatile because
     * the callback writes them and the test thread reads them after the latch opens.
     */
    private class Result : AdRequest.Callback {
        val done = CountDownLatch(1)
        @Volatile var ad: Any? = null
        @Volatile var error: AdError? = null
        override fun onAdLoaded(request: AdRequest, ad: Any) { this.ad = ad; done.countDown() }
        override fun onAdFailed(request: AdRequest, error: AdError) { this.error = error; done.countDown() }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Polls the latch every 10 ms and idles the main looper in between so posted callbacks can
     * run, failing with timed out after about five seconds. The last idle runs anything posted
     * after the count-down.
     */
    private fun await(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 5000
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Talmevex network entry with the given id, whose adapter is named by class string.
     */
    private fun talmevex(id: Int, settings: Map<String, Any?>) =
        MediationCore.Network(id, "Talmevex", "com.velvovik.adapters.TalmevexAdapter", settings)

    @Test
    fun levelPlayShowsCasInterstitialLoadedThroughTalmevex() {
        // Consent and the CCPA opt-out are set after start but before the LevelPlay init; the
        // asserts below expect Talmevex to receive both.
        MediationCore.start(app, "cas-levelplay", listOf(talmevex(40, mapOf("appid" to "tv-app", "placementId" to "inter-1"))))
        GlobalSettings.privacyInfo.userConsent = true
        GlobalSettings.privacyInfo.ccpaOptOutStatus = true
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val data = AdData(mapOf("casId" to "cas-levelplay"))
        val initialized = CountDownLatch(1)
        // Initialises the CAS custom adapter through LevelPlay's CustomNetworks. onInitFailed does
        // nothing, so a failed init shows up as the await timing out.
        CustomNetworks.adapter("CAS").init(data, app, object : NetworkInitializationListener {
            override fun onInitSuccess() = initialized.countDown()
            override fun onInitFailed(errorCode: Int, errorMessage: String?) = Unit
        })
        await(initialized)

        val unit = CustomNetworks.interstitial("CAS", NetworkSettings("CAS", emptyMap()))
        val loaded = CountDownLatch(1)
        val unitEvents = Collections.synchronizedList(mutableListOf<String>())
        val unitListener = object : InterstitialAdListener {
            override fun onAdLoadSuccess() = loaded.countDown()
            // A load failure is recorded and still releases the latch, so the availability assert
            // below prints the failure code as its message.
            override fun onAdLoadFailed(errorCode: Int, errorMessage: String?) { unitEvents += "load failed $errorCode"; loaded.countDown() }
            override fun onAdOpened() { unitEvents += "opened" }
            override fun onAdClicked() { unitEvents += "clicked" }
            override fun onAdShowSuccess() { unitEvents += "shown" }
            override fun onAdShowFailed(errorCode: Int, errorMessage: String?) { unitEvents += "show failed $errorCode $errorMessage" }
            override fun onAdClosed() { unitEvents += "closed" }
        }
        unit.loadAd(data, app, unitListener)
        await(loaded)
        assertTrue(unitEvents.toString(), unit.isAdAvailable(data))
        // Privacy reached the network before its init: consent as given, the CCPA opt-out inverted.
        assertEquals(true, Talmevex.gdprConsent)
        assertEquals(false, Talmevex.ccpaConsent)

        unit.showAd(data, activity, unitListener)
        // By the time showAd returns, only the show success has been reported, with no opened or
        // other callback.
        assertEquals(listOf("shown"), unitEvents.toList())

        unit.destroyAd(data)
        assertFalse(unit.isAdAvailable(data))
        // After destroyAd, a second show fails with code 1 and the message Ad not ready.
        unit.showAd(data, activity, unitListener)
        assertEquals("show failed 1 Ad not ready", unitEvents.last())
    }

    @Test
    fun talmevexWithoutAppIdFailsInitWithConfigurationError() {
        MediationCore.start(app, "cas-noapp", listOf(talmevex(41, mapOf("placementId" to "inter-2"))))
        val first = Result()
        // This load only makes sure the network has been set up; its result is not checked.
        MediationCore.load("cas-noapp", AdType.INTERSTITIAL, null, first)
        await(first.done)
        // Whatever the SDK's state, an init attempt without an app id fails with the configuration
        // error, which is not retried.
        val init = MediationCore.initializerOf(41)!!
        init.initAdapter()
        assertEquals(AdError.CODE_CONFIGURATION, init.lastError?.code)
        assertEquals(1, init.state)
    }

    @Test
    fun ysoLoadsOnlyFromBidResponseAndRewardsOnCompletedClose() {
        // The YsoNetwork entry has no settings, and both loads ask for REWARDED.
        MediationCore.start(app, "cas-yso", listOf(MediationCore.Network(42, "YsoNetwork", "com.velvovik.adapters.YsoNetworkAdapter", emptyMap())))
        Robolectric.buildActivity(Activity::class.java).setup()

        // With a null third argument (no bid response), the load ends without an ad.
        val noBid = Result()
        MediationCore.load("cas-yso", AdType.REWARDED, null, noBid)
        await(noBid.done)
        assertTrue(noBid.ad == null)

        val bid = Result()
        // A bid response whose adm holds markup makes the load return a YsoNetworkRewardedAd.
        MediationCore.load("cas-yso", AdType.REWARDED, """{"adm":"<div>ad</div>"}""", bid)
        await(bid.done)
        val ad = bid.ad as YsoNetworkRewardedAd
        MediationCore.show(ad, listener)
        // Closing with true gives displayed, then rewarded, then closed, so the reward comes
        // before the close.
        ad.onClose(true)
        assertEquals(listOf("displayed", "rewarded", "closed"), events.toList())
    }

    @Test
    fun bigoAdapterStartsItsSdkAndLoadsBannerRewardedAndAppOpenByClassName() {
        // The local load helper waits for each format's callback and uses !! to assert that an ad
        // came back.
        MediationCore.start(app, "cas-bigo", listOf(MediationCore.Network(19, "Bigo", "com.velvovik.adapters.BigoAdapter", mapOf("appid" to "bigo-app", "placementId" to "bigo-slot"))))
        Robolectric.buildActivity(Activity::class.java).setup()
        fun load(format: AdType) = Result().also { MediationCore.load("cas-bigo", format, null, it); await(it.done) }.ad!!

        MediationCore.show(load(AdType.REWARDED) as BigoRewardedAd, listener)
        // A Bigo rewarded show reports opened before displayed.
        assertEquals(listOf("opened", "displayed"), events.toList())
        // A splash that runs to its end closes.
        val splash = load(AdType.APP_OPEN) as BigoSplashAd
        MediationCore.show(splash, listener)
        // Calling onAdFinished after the show appends closed to the second opened, displayed pair.
        splash.onAdFinished()
        assertEquals(listOf("opened", "displayed", "opened", "displayed", "closed"), events.toList())
        val view = MediationCore.bannerView(load(AdType.BANNER), BannerRequest(AdType.BANNER, "cas-bigo"), listener)
        // The banner is 50 dp tall, converted with Bigo's own dp2px so the pixel values match the
        // adapter's.
        assertEquals(AdSize.dp2px(app, 50), view.layoutParams.height)
    }

    @Test
    fun appLovinRewardedSourceLoadsByZoneAndRewardsBeforeClose() {
        // The network names the AppLovin rewarded demand class directly, with zone-1 as its
        // placement.
        MediationCore.start(app, "cas-applovin", listOf(MediationCore.Network(43, "AppLovin", "com.velvovik.adapters.applovin.demand.AppLovinRewardedAd", mapOf("placementId" to "zone-1"))))
        com.applovin.sdk.AppLovinSdk.getInstance(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        val result = Result()
        MediationCore.load("cas-applovin", AdType.REWARDED, null, result)
        await(result.done)
        val ad = result.ad as com.velvovik.adapters.applovin.demand.AppLovinRewardedAd
        MediationCore.show(ad, listener)
        // The underlying incentivized ad is closed directly, and the listener still records
        // rewarded before closed.
        ad.incentivizedAd!!.close()
        assertEquals(listOf("displayed", "rewarded", "closed"), events.toList())
    }

    @Test
    fun appLovinMaxAdaptersLoadByClassNameAndShow() {
        // Both MAX networks use id 44 but are started under separate CAS ids, each with its own
        // adapter class and ad unit.
        val maxBanner = MediationCore.Network(44, "AppLovin", "com.velvovik.adapters.applovin.AppLovinBannerAdapter", mapOf("placementId" to "max-banner"))
        val maxRewarded = MediationCore.Network(44, "AppLovin", "com.velvovik.adapters.applovin.AppLovinRewardedAd", mapOf("placementId" to "max-rewarded"))
        MediationCore.start(app, "cas-max-banner", listOf(maxBanner))
        MediationCore.start(app, "cas-max-rewarded", listOf(maxRewarded))
        com.applovin.sdk.AppLovinSdk.getInstance(app)
        Robolectric.buildActivity(Activity::class.java).setup()

        val banner = Result()
        MediationCore.load("cas-max-banner", AdType.BANNER, null, banner)
        await(banner.done)
        val view = MediationCore.bannerView(banner.ad!!, BannerRequest(AdType.BANNER, "cas-max-banner"), listener)
        // The banner view is a MaxAdView whose ad unit id is the network's placementId.
        assertEquals("max-banner", (view as com.applovin.mediation.ads.MaxAdView).adUnitId)
        assertEquals(AppLovinSdkUtils.dpToPx(app, 50), view.layoutParams.height)

        val rewarded = Result()
        MediationCore.load("cas-max-rewarded", AdType.REWARDED, null, rewarded)
        await(rewarded.done)
        MediationCore.show(rewarded.ad as com.velvovik.adapters.applovin.AppLovinRewardedAd, listener)
        // For the MAX rewarded show, rewarded is recorded before opened; events starts empty
        // because nothing else was shown earlier in this test.
        assertEquals(listOf("rewarded", "opened"), events.toList())

        val maxNative = MediationCore.Network(44, "AppLovin", "com.velvovik.adapters.applovin.NativeAdLoader", mapOf("placementId" to "max-native"))
        MediationCore.start(app, "cas-max-native", listOf(maxNative))
        val native = Result()
        MediationCore.load("cas-max-native", AdType.NATIVE, null, native)
        await(native.done)
        val nativeAd = native.ad as com.velvovik.adapters.applovin.ApplovinNativeAd
        // The native ad's headline is AppLovin, and destroy turns isExpired from false to true.
        assertEquals("AppLovin", nativeAd.headline)
        assertFalse(nativeAd.isExpired())
        nativeAd.destroy()
        assertTrue(nativeAd.isExpired())
    }
}
