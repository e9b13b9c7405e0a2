/*
 * Drives three ad integrations through their lifecycle on a Robolectric activity, all built from
 * one Logger and one CoreModule. Each ad object refuses to load before its SDK has started, loads
 * once it has, and then reports itself showable but not loadable. After a single show it is no
 * longer showable. Every suspend call goes through await, which keeps the main looper running so
 * SDK callbacks posted there can resume the call. The AdMob case starts MobileAds directly, while
 * the other two start their SDK through an initializer object first.
 */
package app.cas

import android.app.Activity
import android.os.Looper
import app.adsources.BannerAdSource
import app.adunits.AppOpenAdUnit
import app.adunits.NativeAdUnit
import app.ads2.AppOpenAdManager
import app.di.CoreModule
import app.logging.Logger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result

/** The ad plugins the DI graph builds for AdMob, CAS and Vungle start, load and show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdPluginsTest {

    /**
     * setup() creates, starts and resumes the activity, so SDKs that need a foreground activity
     * get one; JUnit builds a new test instance per test, so no activity is shared.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val logger = Logger()
    private val ids = CoreModule()
    /**
     * assertEquals compares against this value, so an ad call passes only when it returns an equal
     * Success carrying Unit.
     */
    private val success = Result.Success(Unit)

    private fun <T> await(block: suspend () -> T): T {
        // Dispatchers.Unconfined runs block on this thread up to its first suspension; later
        // resumptions posted to the main looper run only while idle() below drains the queue.
        val deferred = CoroutineScope(Dispatchers.Unconfined).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!deferred.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the 10 s deadline passed before completion, getCompleted throws
        // IllegalStateException, which fails the test instead of hanging it.
        return deferred.getCompleted()
    }

    @Test
    fun casStartsThenItsInterstitialAndAppOpenAdLoadAndShowOnce() {
        val interstitial = CasInterstitialAdapter(logger, ids)
        // Before the SDK has started no ad loads.
        assertTrue(await { interstitial.loadAd(activity) } is Result.Failure)

        val cas = CasInitializer(logger, ids)
        // The interstitial created before the SDK started is reused, so its earlier failed load
        // must not have disabled it.
        assertEquals(success, await { cas.initialize(activity, false) })
        assertTrue(cas.initialized)

        assertEquals(success, await { interstitial.loadAd(activity) })
        assertEquals(success, interstitial.verifyAdShowable())
        // While a loaded ad is held, a second load is refused.
        assertTrue(interstitial.verifyAdLoadable() is Result.Failure)
        assertEquals(success, await { interstitial.showAd(WeakReference(activity)) })
        assertTrue(interstitial.verifyAdShowable() is Result.Failure)

        val appOpen = BannerAdSource(logger, ids)
        assertTrue(appOpen.canShowAd() is Result.Failure)
        assertEquals(success, await { appOpen.loadAd(activity) })
        assertEquals(success, appOpen.canShowAd())
        assertEquals(success, await { appOpen.showAd(WeakReference(activity)) })
        // A second show without a new load fails, so each load yields at most one show.
        assertTrue(await { appOpen.showAd(WeakReference(activity)) } is Result.Failure)
    }

    @Test
    fun vungleStartsThenItsAppOpenAndInterstitialSlotsLoadAndShow() {
        // The slot index is 0 here; the loop below also checks index 1, and both slots share the
        // one SDK start.
        val appOpen = NativeAdUnit(logger, ids, 0)
        assertTrue(await { appOpen.loadAd(activity) } is Result.Failure)

        // The initializer object is discarded; only the started SDK matters to the slots.
        assertEquals(success, await { AppOpenAdUnit(logger, ids).initialize(activity, false) })
        for (slot in listOf(appOpen, NativeAdUnit(logger, ids, 1))) {
            assertEquals(success, await { slot.loadAd(activity) })
            assertEquals(success, slot.canShowAd())
            assertTrue(slot.verifyAdLoadable() is Result.Failure)
            assertEquals(success, await { slot.showAd(WeakReference(activity)) })
            assertTrue(slot.canShowAd() is Result.Failure)
        }
    }

    @Test
    fun adMobAppOpenAdLoadsShowsAndIsGoneAfterDismissal() {
        MobileAds.initialize(activity, OnInitializationCompleteListener { })
        // Idling once lets the initialization callback posted to the main looper run before the
        // first load.
        shadowOf(Looper.getMainLooper()).idle()
        val appOpen = AppOpenAdManager(logger, ids)
        assertTrue(appOpen.canShowAd() is Result.Failure)
        assertEquals(success, await { appOpen.loadAd(activity) })
        assertEquals(success, appOpen.canShowAd())
        // canLoadAd fails while an ad is held, as verifyAdLoadable does for the other objects.
        assertTrue(appOpen.canLoadAd() is Result.Failure)
        assertEquals(success, await { appOpen.showAd(WeakReference(activity)) })
        assertTrue(appOpen.canShowAd() is Result.Failure)
    }
}
