/*
 * Lets a CAS native ad pass through MAX. AppLovinWrappedNativeAd gives MAX the content's text,
 * images, rating and aspect ratio while keeping the content itself for rendering.
 * AppLovinNativeListener forwards each of the content's events to whichever listener the rendering
 * view registered. That listener is held only weakly, so events that arrive after it has been
 * collected are dropped without error.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdImage
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import errors.AdError
import java.lang.ref.WeakReference

/** A CAS native ad that MAX served through its custom network: MAX sees its assets, the adapter renders [content]. */
class AppLovinWrappedNativeAd(val content: MediationNativeAd) : MaxNativeAd(
    content.headline, content.body, content.advertiser, content.callToAction,
    MaxNativeAdImage(content.icon, content.iconUri), MaxNativeAdImage(content.mediaImage, content.mediaImageUri),
    null, null, content.starRating, content.mediaContentAspectRatio,
)

/** The listener of a wrapped CAS native ad: its events go on to the native ad view that rendered it. */
class AppLovinNativeListener : MediationAdListener {
    /**
     * The rendering view sets this. Replacing it sends later events to the new listener, and null
     * or a cleared reference drops them.
     */
    var renderListener: WeakReference<MediationAdListener>? = null

    private val target: MediationAdListener? get() = renderListener?.get()

    override val contextService: AdContext get() = GlobalSettings.adContext

    override fun onAdDisplayed(ad: MediationAd) { target?.onAdDisplayed(ad) }
    override fun onAdOpened(ad: MediationAd) { target?.onAdOpened(ad) }
    override fun onAdClicked(ad: MediationAd) { target?.onAdClicked(ad) }
    override fun onAdClosed(ad: MediationAd) { target?.onAdClosed(ad) }
    override fun onAdRewarded(ad: MediationAd) { target?.onAdRewarded(ad) }
    override fun onAdFailed(ad: MediationAd, error: AdError) { target?.onAdFailed(ad, error) }
}
