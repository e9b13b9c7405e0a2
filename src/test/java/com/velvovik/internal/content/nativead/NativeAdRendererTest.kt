/*
 * Binds a minimal MediationNativeAd subclass into a NativeAdView through NativeAdRenderer, then
 * checks which asset views are filled or hidden. It also checks what trackView reports through the
 * listener. Every report lands in the shared events list, in order. That list shows one display
 * per bound ad, however often the view is tracked, and a failure once the bound ad has expired.
 */
package com.velvovik.internal.content.nativead

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.nativead.NativeAdAssets
import com.velvovik.sdk.nativead.NativeAdView
import errors.AdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdRendererTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Only display and failure calls are recorded; the other callbacks are no-ops, so they cannot
     * change the assertions.
     */
    private val events = mutableListOf<String>()

    private val adListener = object : MediationAdListener {
        // Defined as a getter, so it reads GlobalSettings on every access, which comes after the
        // test has attached the context.
        override val contextService: AdContext get() = GlobalSettings.adContext
        override fun onAdDisplayed(ad: MediationAd) { events += "shown" }
        override fun onAdOpened(ad: MediationAd) = Unit
        override fun onAdClicked(ad: MediationAd) = Unit
        override fun onAdClosed(ad: MediationAd) = Unit
        override fun onAdRewarded(ad: MediationAd) = Unit
        override fun onAdFailed(ad: MediationAd, error: AdError) { events += "failed ${error.code}" }
    }

    /**
     * Expiry is fixed at construction and rendering does nothing, so only the renderer's own
     * binding and tracking are observed.
     */
    private class Ad(private val expired: Boolean = false) : MediationNativeAd() {
        override fun isExpired() = expired
        override fun onRenderedInView(group: ViewGroup, container: ViewGroup, assets: NativeAdAssets, adListener: MediationAdListener) = Unit
    }

    @Test
    fun bindsAssetsAndReportsShownOnceTrackedOrExpired() {
        GlobalSettings.attach(context)
        // Only the headline, body and rating views are set, so only those three can be checked.
        val view = NativeAdView(context).apply {
            headlineView = TextView(context)
            bodyView = TextView(context)
            starRatingView = RatingBar(context)
        }
        val renderer = NativeAdRenderer(context)
        val ad = Ad().apply {
            headline = "Headline"
            starRating = 2.5
            setListener(adListener)
        }
        renderer.bindAd(view, ad, 1)
        assertEquals("Headline", view.headlineView!!.text.toString())
        // The ad gives no body, so its view is expected hidden.
        assertEquals(View.GONE, view.bodyView!!.visibility)
        // The rating view is expected hidden as well, even though starRating is 2.5.
        assertEquals(View.GONE, view.starRatingView!!.visibility)

        // Tracking the same bound ad twice is expected to report it as shown only once.
        renderer.trackView(view)
        renderer.trackView(view)
        assertEquals(listOf("shown"), events)

        // A fresh expired ad bound to the same view: tracking it is expected to report failure
        // with CODE_NOT_READY and no second display.
        renderer.bindAd(view, Ad(expired = true).apply { setListener(adListener) }, 1)
        renderer.trackView(view)
        assertEquals(listOf("shown", "failed ${AdError.CODE_NOT_READY}"), events)
    }
}
