/*
 * Loads AppLovin MAX banner, leaderboard and MREC ads and presents them as a view for the
 * mediation layer. load maps the requested size to a MaxAdFormat, builds an optional adaptive
 * configuration, and creates a MaxAdView with fixed extra parameters plus any per-request true and
 * false keys. It then starts a single load with auto refresh stopped. When the ad arrives,
 * onAdLoaded checks the format against the request, resizes the view to the ad's size and hands
 * the adapter to the BannerRequest; createView then returns that same MaxAdView. The request field
 * is shared with the base class, which reads it in its own onAdLoaded and clears it on destroy.
 */
package com.velvovik.adapters.applovin

import errors.AdError
import android.view.View
import androidx.lifecycle.g0_2
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.velvovik.adapters.applovin.core.AppLovinAdUtils
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationBannerRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdType
import com.velvovik.sdk.base.Scheduler
import tasks.ViewDestroyTask
import bridge.AppLovinSdkAccess as AppUtils

class AppLovinBannerAdapter() : AppLovinBaseAdapter(), BannerViewProvider, MaxAdViewAdListener {
    /**
     * Holds the view between load and destroy; it is null before load and after destroy, which is
     * how a late onAdLoaded is detected.
     */
    var adView: MaxAdView? = null

    override fun destroy() {
        super.destroy()
        val maxAdView = adView
        if (maxAdView != null) {
            // The view is destroyed through a task posted to the Scheduler rather than inline, and
            // the field is cleared at once so no later callback reuses it.
            Scheduler.post(ViewDestroyTask(maxAdView, 26))
            adView = null
        }
    }

    override fun load(request: AdRequest) {
        // Stored first so that the base class's onAdLoaded and onAdLoadFailed can find the
        // request.
        this.request = request
        val bannerRequest = (request as MediationBannerRequest) as BannerRequest
        val sizeType = bannerRequest.sizeType
        val appLovinAdFormat: MaxAdFormat
        // sizeType maps 0 to BANNER, 1 to LEADER and 2 to MREC; any other value, for example 5,
        // fails the request with code 10 and no view is created.
        appLovinAdFormat = if (sizeType != 0) {
            if (sizeType != 1) {
                if (sizeType != 2) {
                    request.fail(AdError(10, "Not supported ad size " + bannerRequest.adSize))
                    return
                }
                MaxAdFormat.MREC
            } else {
                MaxAdFormat.LEADER
            }
        } else {
            MaxAdFormat.BANNER
        }
        val adSize = bannerRequest.adSize
        val isInline = adSize.isInline()
        // An inline size gets an INLINE configuration with its inline maximum height, an adaptive
        // non-inline size gets ANCHORED with a maximum height of -1, and any other size passes a
        // null configuration.
        val orCreateConfiguration =
            if (adSize.isAdaptive() || isInline) MaxAdViewConfiguration.builder()
                .setAdaptiveType(
                    if (isInline) MaxAdViewConfiguration.AdaptiveType.INLINE else MaxAdViewConfiguration.AdaptiveType.ANCHORED
                )
                .setAdaptiveWidth(adSize.adaptiveWidth)
                .setInlineMaximumHeight(if (isInline) adSize.inlineMaxHeight else -1)
                .build() else null
        val maxAdView = MaxAdView(
            request.placementId,
            appLovinAdFormat,
            orCreateConfiguration
        )
        // The cas_placement string parameter, when present, becomes the MAX placement.
        val placement = request.getStringParam("cas_placement")
        if (placement != null) {
            maxAdView.setPlacement(placement)
        }
        maxAdView.setListener(this)
        maxAdView.setRevenueListener(this)
        maxAdView.setBackgroundColor(0)
        maxAdView.setLayoutParams(bannerRequest.createCappedLayoutParams())
        maxAdView.setLocalExtraParameter("cas_banner_size_id", Integer.valueOf(bannerRequest.sizeType))
        maxAdView.setExtraParameter("force_banner", "true")
        maxAdView.setExtraParameter("disable_auto_retries", "true")
        maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        maxAdView.setExtraParameter("disable_precache", "true")
        val appLovinDarkMode = AppLovinAdUtils.darkMode
        if (appLovinDarkMode != null) {
            maxAdView.setExtraParameter("dark_mode", appLovinDarkMode)
        }
        // Per-request keys are applied after the fixed parameters, with the string values true and
        // false respectively.
        val trueExtraKeys = AppLovinHelper.getTrueExtraKeys(request)
        if (trueExtraKeys != null) {
            val iterator = trueExtraKeys.iterator()
            while (iterator.hasNext()) {
                maxAdView.setExtraParameter(iterator.next(), "true")
            }
        }
        val falseExtraKeys = AppLovinHelper.getFalseExtraKeys(request)
        if (falseExtraKeys != null) {
            val it = falseExtraKeys.iterator()
            while (it.hasNext()) {
                maxAdView.setExtraParameter(it.next(), "false")
            }
        }
        this.adView = maxAdView
        // Auto refresh is stopped before loadAd, so the view loads once per load call instead of
        // refreshing on its own.
        maxAdView.stopAutoRefresh()
        maxAdView.loadAd()
    }

    /**
     * Expects load to have created the view and destroy not to have run; otherwise the !! throws a
     * NullPointerException.
     */
    override fun createView(request: MediationRequest, listener: MediationAdListener): View {
        return this.adView!!
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The base implementation runs first because it needs this.request, which is cleared just
        // below.
        super.onAdLoaded(ad)
        val currentRequest: AdRequest? = this.request
        // A null request means the load was already completed, failed or destroyed, so the
        // callback is ignored.
        if (currentRequest != null) {
            val adRequest = currentRequest
            this.request = null
            val format = ad.getFormat()
            val isValidLoadedFormat = format == MaxAdFormat.MREC
            val isValidRequestedFormat = adRequest.adType == AdType.MEDIUM_RECTANGLE
            // A loaded MREC must match a requested MEDIUM_RECTANGLE: asking for a BANNER and
            // getting an MREC gives true != false, so the error is reported with code 10 and the
            // adapter is destroyed. Any non-MREC format is accepted for any non-MREC request.
            if (isValidLoadedFormat != isValidRequestedFormat) {
                val builder = StringBuilder("Incorrect format (")
                g0_2.q(format, builder, ") loaded for (")
                val message = builder.append(adRequest.adType.name)
                    .append(") ad. Please verify if the ad unit ID (")
                    .append(ad.getAdUnitId())
                    .append(") is assigned to the correct ad format.")
                    .toString()
                AppLovinAdUtils.reportError(adRequest, ad, AdError(10, message))
                this.destroy()
                return
            }
            val maxAdView = this.adView
            // The view was destroyed while the ad was loading, so the load is reported as an error
            // with code 0.
            if (maxAdView == null) {
                AppLovinAdUtils.reportError(adRequest, ad, AdError(0, "Ad loaded after View was destroyed"))
                this.destroy()
                return
            }
            val adSize = ad.getSize()
            val layoutParams = maxAdView.getLayoutParams()
            // The ad size is in dp and is converted to pixels; for example, a 320x50 ad at a
            // density of 2 gives 640x100 px.
            layoutParams.width = AppLovinSdkUtils.dpToPx(maxAdView.getContext(), adSize.getWidth())
            layoutParams.height = AppLovinSdkUtils.dpToPx(maxAdView.getContext(), adSize.getHeight())
            maxAdView.setLayoutParams(layoutParams)
            val adViewAd = if (ad is a3_2) ad else null
            if (adViewAd != null) {
                val view = adViewAd.z()
                // When the ad's inner view is attached, its layout params get the same pixel size;
                // otherwise the dp width and height are stored on the ad through
                // setInternalAdValue.
                if (view != null && view.getParent() != null) {
                    val childLayoutParams = view.getLayoutParams()
                    childLayoutParams.width = layoutParams.width
                    childLayoutParams.height = layoutParams.height
                    view.setLayoutParams(childLayoutParams)
                } else {
                    AppUtils.setInternalAdValue(adViewAd, "ad_view_width", Integer.valueOf(adSize.getWidth()))
                    AppUtils.setInternalAdValue(adViewAd, "ad_view_height", Integer.valueOf(adSize.getHeight()))
                }
            }
            ((adRequest as MediationBannerRequest) as BannerRequest).loadAd(this)
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        // Expansion and collapse of the banner are reported to the listener as opened and closed.
        val listener = getListener()
        if (listener != null) {
            listener.onAdOpened(this)
        }
    }

    override fun onAdCollapsed(ad: MaxAd) {
        val listener = getListener()
        if (listener != null) {
            listener.onAdClosed(this)
        }
    }
}
