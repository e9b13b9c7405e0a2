/*
 * Runs ConsentManager's ad initialization and then an AdMob interstitial's load and show under
 * Robolectric, checking the gate results around each step.
 */
package app.ads2

import android.app.Activity
import android.os.Looper
import app.di.CoreModule
import app.result.Result
import com.google.android.gms.ads.MobileAds
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentManagerTest {

    /**
     * setup() takes the activity through create, start and resume before any test code runs.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val logger = app.logging.Logger()

    /**
     * Runs a suspend call to completion from a plain test. The coroutine starts unconfined, and
     * the loop keeps draining the main looper so work posted to the main thread can finish. A call
     * that never completes keeps this loop running forever.
     */
    private fun <T> await(block: suspend () -> T): T {
        val deferred: Deferred<T> = CoroutineScope(Dispatchers.Unconfined).async { block() }
        while (!deferred.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted returns the value, or rethrows the exception the coroutine ended with.
        return deferred.getCompleted()
    }

    @Test
    fun consentThenSdkInitThenInterstitialLoadsAndShows() {
        val consent = ConsentManager(activity, logger)
        assertEquals(Result.Success(Unit), await { consent.initializeAds(activity, true) })
        // Idles the looper once more so main-thread work left by initialization runs before
        // isInitialized is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MobileAds.isInitialized)
        // A second call does not initialize the SDK again and still succeeds.
        assertEquals(Result.Success(Unit), await { consent.initializeAds(activity, false) })

        val interstitial = AdMobInterstitial(logger, CoreModule())
        // Nothing is loaded yet, so showing is refused.
        assertTrue(interstitial.verifyAdShowable() is result.Result.Failure)
        assertEquals(result.Result.Success(Unit), await { interstitial.loadAd(activity) })
        assertEquals(result.Result.Success(Unit), interstitial.verifyAdShowable())
        // While an ad is held, another load is refused.
        assertTrue(interstitial.verifyAdLoadable() is result.Result.Failure)
        assertEquals(result.Result.Success(Unit), await { interstitial.showAd(WeakReference(activity)) })
        // A shown ad is gone: nothing to show until the next load.
        assertTrue(interstitial.verifyAdShowable() is result.Result.Failure)
    }
}
