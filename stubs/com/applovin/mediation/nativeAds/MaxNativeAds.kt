// Stand-in for AppLovin MAX's native ads (com.applovin.mediation.nativeAds), an ad SDK Maven Central does not serve.
// Called members only. A native ad holds its assets and expires an hour after it was made.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class MaxNativeAdImage(val drawable: Drawable?, val uri: Uri?)

open class MaxNativeAd(
    val title: String?,
    val body: String?,
    val advertiser: String?,
    val callToAction: String?,
    val icon: MaxNativeAdImage?,
    val mainImage: MaxNativeAdImage?,
    val mediaView: View?,
    val optionsView: View?,
    val starRating: Double?,
    val mediaContentAspectRatio: Float,
) {
    private val madeAt = SystemClock.elapsedRealtime()

    open val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - madeAt > 3_600_000L
}

/** A template view MAX renders a native ad into. */
class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(ad: MaxAd) {}
}
