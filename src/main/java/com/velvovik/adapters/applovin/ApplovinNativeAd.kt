/*
 * Wraps a loaded MAX native ad as a MediationNativeAd. The constructor copies the asset fields,
 * and the view callbacks hand the views to the loader's MaxNativeAdLoaderImpl. The maxAd field is
 * the link to MAX. destroy clears it, after which isExpired reports true and rendering fails with
 * NOT_READY. When the native ad is an AppLovinWrappedNativeAd, its content supplies extra fields,
 * an expiry check, and render and detach handling. NativeAdLoader keeps weak references to these
 * objects so it can route MAX callbacks back to them.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.velvovik.adapters.applovin.core.AppLovinNativeListener
import com.velvovik.adapters.applovin.core.AppLovinWrappedNativeAd
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdAssets
import com.velvovik.sdk.nativead.NativeAdView
import errors.AdError
import logging.LogUtils
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class ApplovinNativeAd(
    ad: MaxNativeAd,
    var maxAd: MaxAd?,
    val loader: NativeAdLoader
) : MediationNativeAd() {

    init {
        headline = ad.title
        body = ad.body
        advertiser = ad.advertiser
        callToAction = ad.callToAction
        starRating = ad.starRating
        adLabel = "Ad"
        mediaContentAspectRatio = ad.mediaContentAspectRatio
        // Stays zero unless the wrapped content below supplies a value.
        mediaContentHeightRequired = 0

        // Video is assumed whenever MAX provides a media view, which also makes media content
        // true; a main image below sets media content as well.
        hasVideoContent = ad.mediaView != null
        hasMediaContent = hasVideoContent

        ad.icon?.let {
            icon = it.drawable
            iconUri = it.uri
        }
        ad.mainImage?.let {
            mediaImage = it.drawable
            mediaImageUri = it.uri
            hasMediaContent = true
        }

        // Wrapped content overrides the video flag and ad label set above, and adds review count,
        // price and store.
        if (ad is AppLovinWrappedNativeAd) {
            ad.content.let {
                hasVideoContent = it.hasVideoContent
                mediaContentHeightRequired = it.mediaContentHeightRequired

                reviewCount = it.reviewCount
                adLabel = it.adLabel
                price = it.price
                store = it.store
            }
        }
    }

    override fun createAdChoicesContentView(context: Context): View? {
        // No options view from MAX means no AdChoices view is returned.
        val maxAdChoicesView = maxAd?.nativeAd?.optionsView ?: return null
        try {
            // The options view is first detached from any earlier parent, because an Android View
            // can have only one parent and addView would otherwise throw; failures here are
            // ignored.
            val parent = maxAdChoicesView.parent
            if (parent is ViewGroup) {
                parent.removeView(maxAdChoicesView)
            }
        } catch (_: Throwable) {
        }

        val adChoicePlacement = FrameLayout(context)
        adChoicePlacement.addView(maxAdChoicesView)
        // A square box 15 dp on a side; for example, at density 2.75 this is 41.25, rounded to 41
        // pixels.
        val dp15 = (context.resources.displayMetrics.density * 15f).roundToInt()
        adChoicePlacement.layoutParams = FrameLayout.LayoutParams(dp15, dp15)
        return adChoicePlacement
    }

    override fun createMediaContentView(context: Context): View? {
        // Falls back to the base class's media view when MAX gives none.
        return maxAd?.nativeAd?.mediaView ?: super.createMediaContentView(context)
    }

    override fun destroy() {
        super.destroy()
        // The field is nulled before the MAX destroy, so a repeated destroy call does nothing
        // further.
        val maxAd = maxAd
        if (maxAd != null) {
            this.maxAd = null
            loader.loaderImpl.destroy(maxAd)
        }
    }

    override fun isExpired(): Boolean {
            if (super.isExpired()) {
                return true
            }
            val maxAd = maxAd
            val maxNativeAd = maxAd?.nativeAd
            // A missing MaxAd (as after destroy) or a missing native ad counts as expired. The
            // reason is logged at level 3 when the listener allows that level.
            if (maxNativeAd == null) {
                listener?.let {
                    val reason = if (maxAd == null) "AL Ad Info not found" else "AL Native Ad not found"
                    if (LogUtils.isLoggable(it, 3)) {
                        LogUtils.logForLevel(it, "$sourceName: $reason", 3)
                    }
                }
                return true
            }
            if (maxNativeAd.isExpired) {
                return true
            }
            if (maxNativeAd is AppLovinWrappedNativeAd && maxNativeAd.content.isExpired) {
                listener?.let {
                    if (LogUtils.isLoggable(it, 3)) {
                        LogUtils.logForLevel(it, "$sourceName: Content in Wrapper is Expired", 3)
                    }
                }
                return true
            }
            return false
        }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAdAssets) {
        super.onDetachFromView(view, container, assets)
        val nativeAds = maxAd?.nativeAd
        if (nativeAds is AppLovinWrappedNativeAd) {
            try {
                nativeAds.content.onDetachFromView(view, container, assets)
            } catch (e: Throwable) {
                Log.e("CAS.AI", "onDetachFromView failed", e)
            }
        }
    }

    override fun onRenderedInView(
        group: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets,
        adListener: MediationAdListener
    ) {
        val maxAd = maxAd
        val maxNativeAd = maxAd?.nativeAd
        // A destroyed ad or one without native assets reports NOT_READY to the show listener
        // instead of rendering.
        if (maxAd == null || maxNativeAd == null) {
            adListener.onAdFailedToShow(this, AdError.NOT_READY)
            return
        }

        // Each asset view that is present gets a numeric tag and is registered as clickable;
        // absent views are skipped. The capacity matches the six candidate views.
        val clickableViews = ArrayList<View>(6)
        val template = assets as NativeAdView
        template.headlineView?.let {
            it.setTag(1)
            clickableViews.add(it)
        }
        template.mediaView?.let {
            it.setTag(2)
            clickableViews.add(it)
        }
        template.iconView?.let {
            it.setTag(3)
            clickableViews.add(it)
        }
        template.bodyView?.let {
            it.setTag(4)
            clickableViews.add(it)
        }
        template.callToActionView?.let {
            it.setTag(5)
            clickableViews.add(it)
        }
        template.advertiserView?.let {
            it.setTag(8)
            clickableViews.add(it)
        }

        // Registration comes before the wrapped content renders and before MAX is told the view
        // was rendered.
        loader.loaderImpl.registerClickableViews(clickableViews, container, maxAd)

        if (maxNativeAd is AppLovinWrappedNativeAd) {
            // The wrapped content's listener gets only a weak reference to the show listener, so
            // it does not keep that listener alive.
            val wrappedAd = maxNativeAd.content
            (wrappedAd.listener as? AppLovinNativeListener)?.renderListener = WeakReference(adListener)

            wrappedAd.onRenderedInView(group, container, assets, adListener)
        }
        // MAX is notified of the render for wrapped and unwrapped ads alike.
        loader.loaderImpl.handleNativeAdViewRendered(maxAd)
    }
}
