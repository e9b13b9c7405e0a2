/*
 * Shows a mediation native ad inside a NativeAdView by placing its own FrameLayout there, filling
 * the asset views from the ad and then reporting the impression. bindAd swaps the current ad,
 * clears old click listeners, fills each asset in its own try so one failure does not stop the
 * others, and arms the rendered flag. trackView consumes that flag once per bind, lets the ad
 * register its views and tells the ad's listener about expiry, failure or display.
 * createLayoutParams sizes the FrameLayout from the stored AdSize.
 */
package com.velvovik.internal.content.nativead

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import logging.LogUtils as Logger
import views.ViewUtils as AppUtils
import helpers.CoroutineResultUtils
import com.velvovik.internal.content.ContentLoadException
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.MediationNativeView
import com.velvovik.sdk.nativead.NativeAdView
import errors.AdError
import com.valtavo.onesvpn.R
import ads.AdSize

internal class NativeAdRenderer(context: Context) : MediationNativeView {

    override val logTag: String
        get() = "Native Ad View"

    val container: FrameLayout = FrameLayout(context)
    var currentAd: MediationNativeAd? = null
    var adSize: AdSize? = null
    /**
     * Starts true so trackView does nothing until bindAd has set an ad and cleared it.
     */
    var rendered = true

    @Suppress("NewApi")
    fun bindAd(container: NativeAdView, ad: MediationNativeAd, screenOrientation: Int) {
        val prevAd = currentAd
        val view = this.container
        // The previous ad is detached from the same views before the new one takes them; a
        // throwing detach is logged and binding goes on.
        if (prevAd != null) {
            try {
                if (currentAd === prevAd) {
                    currentAd = null
                    prevAd.onDetachFromView(container, view, container)
                }
            } catch (t: Throwable) {
                Logger.log(this, "Detach from view error ${Log.getStackTraceString(t)}", 6)
            }
        }
        currentAd = ad

        // Listeners left on the view or its clickable children are removed so they cannot fire for
        // the new ad.
        if (container.hasOnClickListeners())
            container.setOnClickListener(null)
        for (childClickable in container.clickableViews) {
            if (childClickable.hasOnClickListeners()) {
                childClickable.setOnClickListener(null)
            }
        }

        // When the FrameLayout is not a direct child yet, everything in the NativeAdView is
        // removed and the FrameLayout is moved in from any other parent.
        if (view.parent != container) {
            container.removeAllViewsInLayout()
            container.requestLayout()
            AppUtils.removeFromParent(view)
            container.addView(view)
        }

        try {
            CoroutineResultUtils.populateAdChoices(container, view, screenOrientation, ad)
        } catch (t: Throwable) {
            Logger.log(this, "Populate Ad Choices asset ${Log.getStackTraceString(t)}", 6)
        }

        try {
            CoroutineResultUtils.populateMedia(container, ad)
        } catch (t: Throwable) {
            Logger.log(this, "Populate Ad Media asset ${Log.getStackTraceString(t)}", 6)
        }

        try {
            CoroutineResultUtils.populateText(container, ad)
        } catch (t: Throwable) {
            Logger.log(this, "Populate Ad Text assets ${Log.getStackTraceString(t)}", 6)
        }

        try {
            CoroutineResultUtils.populateIcon(container, ad)
        } catch (t: Throwable) {
            Logger.log(this, "Populate Ad Icon assets ${Log.getStackTraceString(t)}", 6)
        }

        try {
            val starRatingView = container.starRatingView
            val rating = ad.starRating
            if (starRatingView != null) {
                // Ratings below 3.0 are hidden: 2.9 hides the bar, 4.5 shows it and sets a
                // RatingBar to 4.5.
                if (rating == null || rating < 3.0) {
                    starRatingView.visibility = View.GONE
                } else {
                    starRatingView.visibility = View.VISIBLE
                    if (starRatingView is RatingBar) {
                        starRatingView.rating = rating.toFloat()
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.log(this, "Populate Ad Star Rating assets ${Log.getStackTraceString(t)}", 6)
        }

        // A missing size counts as 50, so the body view is hidden for empty body text only when
        // the size is under 50 tall.
        val height = adSize?.height ?: 50
        if (height < 50) {
            val adBody = container.findViewById<View>(R.id.ad_body)
            if (adBody != null) {
                val body = ad.body
                adBody.visibility = if (body.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        rendered = false

        // If the view is not attached yet, the impression waits for a later trackView call, since
        // rendered stays false.
        if (container.isAttachedToWindow) {
            trackView(container)
        }
    }

    fun createLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        if (params != null) {
            var width = params.width
            var height = params.height
            val view = container
            // WRAP_CONTENT takes the AdSize in pixels, or stays WRAP_CONTENT without a size; any
            // other value, including a fixed pixel size, becomes MATCH_PARENT.
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = adSize?.widthInPixels(view.context) ?: width
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = adSize?.heightInPixels(view.context) ?: height
            } else {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            return FrameLayout.LayoutParams(width, height)
        }
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun trackView(container: NativeAdView) {
        val view = this.container
        if (rendered) return
        // The flag is set before the checks below, so a lost listener, an expired ad or a failed
        // render is not retried until the next bindAd.
        rendered = true

        val ad = currentAd ?: return
        val listener = ad.listener ?: run {
            if (Logger.isLoggable(this, 5)) {
                Logger.log(
                    this,
                    "${ad.sourceName}: Track Native Ad View skipped with mediation ad listener lost",
                    5
                )
            }
            return
        }

        if (ad.isExpired()) {
            listener.onAdExpired(ad)
            return
        }

        try {
            ad.onRenderedInView(container, view, container, listener)
        } catch (e: UnsupportedOperationException) {
            val adError = AdError(0, "The ad may have already been destroyed")
            listener.onAdFailedToRender(ad, adError)
            return
        } catch (t: Throwable) {
            val message = t.message ?: "The Native ad render failed"
            listener.onAdFailedToRender(ad, ContentLoadException(message, t))
            return
        }

        // If rendering left the FrameLayout without a parent, it goes back into the NativeAdView's
        // first child when that is a ViewGroup, else into the NativeAdView; a parent other than
        // the NativeAdView is given a transparent background.
        val parent = view.parent as? ViewGroup
        if (parent == null) {
            val parentView = container.getChildAt(0) as? ViewGroup
            if (parentView != null) {
                parentView.addView(view)
            } else {
                container.addView(view)
            }
        } else if (parent != container) {
            parent.setBackgroundColor(0)
        }

        listener.onAdShown(ad)
    }
}
