// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api), an outside ad network SDK that Maven Central does not serve.
// Called members only. A load fills when the slot id is set; a shown ad reports opened and impression, and the
// caller of its listener reports the rest.
package sg.bigo.ads.api

import android.app.Activity
import android.content.Context
import android.view.View

class AdError(val code: Int, val message: String) {
    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 1001
        const val ERROR_CODE_NETWORK_ERROR = 1002
        const val ERROR_CODE_NO_FILL = 1003
        const val ERROR_CODE_TIMEOUT = 1004
        const val ERROR_CODE_AD_EXPIRED = 1005
    }
}

/** The SDK's start settings: the app id it serves. */
class AdConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun build() = AdConfig(appId)
    }
}

interface AdInteractionListener {
    fun onAdError(error: AdError)
    fun onAdImpression()
    fun onAdClicked()
    fun onAdOpened()
    fun onAdClosed()
}

interface RewardAdInteractionListener : AdInteractionListener {
    fun onAdRewarded()
}

interface SplashAdInteractionListener : AdInteractionListener {
    fun onAdSkipped()
    fun onAdFinished()
}

interface AdLoadListener<in T : Ad> {
    fun onError(error: AdError)
    fun onAdLoaded(ad: T)
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmStatic
        fun getAdaptiveAdSize(context: Context, width: Int) = AdSize(width, if (width >= 728) 90 else 50)

        @JvmStatic
        fun dp2px(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

abstract class Ad(internal val slotId: String, ttlMs: Long) {
    private val expiresAt = System.currentTimeMillis() + ttlMs
    protected var listener: AdInteractionListener? = null
    var destroyed = false; private set

    val isExpired: Boolean get() = destroyed || System.currentTimeMillis() > expiresAt

    fun destroy() {
        destroyed = true
        listener = null
    }
}

class BannerAd internal constructor(slotId: String, private val size: AdSize, private val context: Context) : Ad(slotId, 3_600_000) {
    private var view: View? = null
    val width: Int get() = size.width
    val height: Int get() = size.height

    /**
     * In this stub this is an empty platform View whose click reports onAdClicked, where the SDK's
     * view draws the loaded ad.
     */
    fun adView(): View? = if (destroyed) null else view ?: View(context).also { v ->
        view = v
        v.setOnClickListener { listener?.onAdClicked() }
    }

    fun setAdInteractionListener(listener: AdInteractionListener) {
        this.listener = listener
    }
}

abstract class FullscreenAd(slotId: String) : Ad(slotId, 3_600_000) {
    fun show(activity: Activity) {
        val l = listener ?: return
        if (isExpired) {
            l.onAdError(AdError(AdError.ERROR_CODE_AD_EXPIRED, "Ad expired"))
            return
        }
        l.onAdOpened()
        l.onAdImpression()
    }
}

class RewardVideoAd internal constructor(slotId: String) : FullscreenAd(slotId) {
    fun setAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }
}

class SplashAd internal constructor(slotId: String) : FullscreenAd(slotId) {
    fun setAdInteractionListener(listener: SplashAdInteractionListener) {
        this.listener = listener
    }
}
