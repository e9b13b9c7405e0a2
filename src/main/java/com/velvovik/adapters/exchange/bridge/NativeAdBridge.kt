/*
 * Turns a parsed NativeAd into a mediation native ad. The constructor copies text, price, rating,
 * icon and media fields from the ad's data values and images, and a video view in the ad's extras
 * takes over the media slot. onRenderedInView attaches the video or makes the image view
 * clickable, then routes click and impression handling back to this object. Impressions drain the
 * tracker list, and clicks open the click or fallback URL before firing and clearing the click
 * trackers.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.g0_2
import app.ads.NativeAd
import browser.ProxyService
import com.velvovik.adapters.exchange.api.rendering.VideoView
import com.velvovik.adapters.exchange.rendering.utils.exposure.ExposureService
import com.velvovik.internal.http.TrackingRequest
import images.ImageAsset
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationListener
import com.velvovik.mediation.MediationNativeBase
import com.velvovik.sdk.nativead.NativeAssets
import com.velvovik.sdk.nativead.NativeAssetsImpl
import Ud.x_2
import java.lang.ref.WeakReference

class NativeAdBridge(ad: NativeAd) : MediationNativeBase() {

    /**
     * A VideoView in the extras is what switches this ad to video content, and null means
     * image-only.
     */
    val videoView = ad.extras as VideoView?
    val clickUrl: String? = ad.clickUrl as String?
    val trackingUrls: MutableList<String> = ad.clickTrackers as MutableList<String>
    val impressionUrls: MutableList<String> = ad.impressionTrackers as MutableList<String>
    val adChoicesUrl: String? = ad.privacyUrl as String?
    val fallbackUrl: String? = ad.fallbackUrl as String?

    var mediaImageView: ImageView? = null

    init {
        headline = ad.title as String?
        // Data assets are looked up by index, each with its own fallbacks
        val textValues = ad.dataValues as Array<String?>
        // Each field takes the first non-null index in its chain, so with index 2 null and index
        // 10 set, body is the value at 10.
        body = textValues.getOrNull(2)
            ?: textValues.getOrNull(10)
                    ?: textValues.getOrNull(9)
                            ?: textValues.getOrNull(0)
        val ctaValue = textValues.getOrNull(12)
        callToAction = ctaValue
        advertiser = textValues.getOrNull(1)
            ?: textValues.getOrNull(11)
                    ?: textValues.getOrNull(8)

        price = textValues.getOrNull(7)
            ?: textValues.getOrNull(6)

        val ratingValue = textValues.getOrNull(3)
        starRating = if (ratingValue == null) null else
            x_2.X(ratingValue)

        val ratingCountValue = textValues.getOrNull(4)
        // A value at index 4 wins over index 5 even if it is not numeric; in that case toIntOrNull
        // gives null rather than falling back to index 5.
        reviewCount = (if (ratingCountValue == null) textValues.getOrNull(5)
        else ratingCountValue)?.toIntOrNull()

        val icon = ad.mainImage as ImageAsset?
        iconUri = if (icon?.url.isNullOrEmpty()) null else Uri.parse(icon!!.url)

        hasMediaContent = false
        val mainImage = ad.icon as ImageAsset?
        if (mainImage != null) {
            val urlString = mainImage.url
            // An image with an empty URL counts as no media.
            if (urlString.isNotEmpty()) {
                hasMediaContent = true
                mediaImageUri = Uri.parse(urlString)
                val mainWidth = mainImage.width
                // The aspect ratio is set only for a positive width and a non-zero height; a
                // 1200x628 image gives about 1.91.
                if (mainWidth > 0) {
                    val mainHeight = mainImage.height
                    if (mainHeight != 0)
                        mediaContentAspectRatio = mainWidth.toFloat() / mainHeight
                }
            }
        }

        // This block runs after the image block, so a video creative's ratio replaces the image
        // ratio, and media is marked present even without an image.
        videoView?.let {
            hasMediaContent = true
            hasVideoContent = true
            it.setOnClickVideoListener(this)
            val creative = it.renderView?.model?.creative()
            if (creative != null) {
                val height = creative.height
                if (height > 0) {
                    val width = creative.width
                    if (width > 0) {
                        mediaContentAspectRatio = width.toFloat() / height
                    }
                }
            }
        }
    }

    /**
     * Sends each non-empty impression URL once, removing entries from the list as they are taken.
     */
    fun trackImpression() {
        // Recursion continues after a failed request, which is only logged, so one bad URL does
        // not stop the rest.
        val url = impressionUrls.removeFirstOrNull()
        if (url != null) {
            if (url.isEmpty()) {
                trackImpression()
                return
            }
            val logger = GlobalSettings.logger
            try {
                TrackingRequest(url, this).run()
            } catch (e: Throwable) {
                g0_2.w("Tracking URL failed ", e, logger, 6)
            }
            trackImpression()
        } else {
            // The impression is reported once every URL in the list has been sent.
            listener?.onAdRevenuePaid(this)
        }
    }

    override fun createAdChoicesContentView(context: Context): View {
        return createAdChoicesContent(context, adChoicesUrl)
    }

    override fun createMediaContentView(context: Context): View {
        // Video ads return the video view with autoplay on. Otherwise one image view is created
        // lazily, and the same instance is returned on later calls.
        videoView?.let {
            it.setAutoPlay(true)
            return it
        }
        if (mediaImageView == null)
            mediaImageView = super.createMediaContentView(context) as ImageView

        return mediaImageView!!
    }

    override fun destroy() {
        super.destroy()
        videoView?.release()
    }

    override fun onClick(v: View?) {
        if (v == null)
            return

        // The click URL is tried first; if it is empty or opening it throws, the fallback URL is
        // opened instead.
        var openedMain = false
        val clickUrl = clickUrl
        try {
            if (!clickUrl.isNullOrEmpty()) {
                ProxyService.openUrl(v.context, clickUrl)
                openedMain = true
            }
        } catch (_: Exception) {
        }
        if (!openedMain) {
            val fallbackUrl = fallbackUrl
            try {
                // If neither URL can be opened, the method returns before any trackers fire or the
                // listener hears of the click.
                if (fallbackUrl.isNullOrEmpty())
                    return
                ProxyService.openUrl(v.context, fallbackUrl)
            } catch (_: Exception) {
                return
            }
        }

        if (trackingUrls.isNotEmpty()) {
            for (url in trackingUrls) {
                if (!url.isNullOrEmpty()) {
                    val logger = GlobalSettings.logger
                    try {
                        TrackingRequest(url, null).run()
                    } catch (e: Throwable) {
                        g0_2.w("Tracking URL failed ", e, logger, 6)
                    }
                }
            }
            // Clearing the list means click trackers are sent only for the first successful click,
            // while onAdClicked is still called on every one.
            trackingUrls.clear()
        }

        listener?.onAdClicked(this)
    }

    override fun onViewImpression(view: View) {
        trackImpression()
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        videoView?.detach()
    }

    override fun onRenderedInView(
        root: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: MediationListener
    ) {
        // The image view joins the clickable views only for image ads. For video ads the video
        // view is attached instead, and it receives the activity through a weak reference when one
        // is available.
        val clickViews = (assets as NativeAssetsImpl).clickableViews.toMutableList()
        val videoView = videoView
        if (videoView != null) {
            val activity = (listener.contextService as ExposureService).getActivity()
            if (activity != null)
                videoView.renderView?.activityRef = WeakReference(activity)
            videoView.attach()
        } else {
            mediaImageView?.let { clickViews.add(it) }
        }

        overrideClickHandling(clickViews)
        overrideImpressionHandling(root)
    }
}
