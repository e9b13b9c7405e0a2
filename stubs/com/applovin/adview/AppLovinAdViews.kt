// Stand-in for the AppLovin SDK's direct ad views (com.applovin.adview), an ad SDK Maven Central does not serve.
// Called members only. Showing an ad reports it displayed; a rewarded video plays to the end and is hidden when
// the user closes it (close()).
package com.applovin.adview

import android.view.View
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinSdk

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }

interface AppLovinAdViewEventListener {
    fun adOpenedFullscreen(ad: AppLovinAd, view: AppLovinAdView)
    fun adClosedFullscreen(ad: AppLovinAd, view: AppLovinAdView)
    fun adLeftApplication(ad: AppLovinAd, view: AppLovinAdView)
    fun adFailedToDisplay(ad: AppLovinAd, view: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode)
}

class AppLovinAdView(val size: AppLovinAdSize) : View(AppLovinSdk.context()) {
    private var clickListener: AppLovinAdClickListener? = null
    private var displayListener: AppLovinAdDisplayListener? = null
    private var eventListener: AppLovinAdViewEventListener? = null
    private var ad: AppLovinAd? = null

    init {
        setOnClickListener { ad?.let { clickListener?.adClicked(it) } }
    }

    fun setAdClickListener(listener: AppLovinAdClickListener) { clickListener = listener }
    fun setAdDisplayListener(listener: AppLovinAdDisplayListener) { displayListener = listener }
    fun setAdViewEventListener(listener: AppLovinAdViewEventListener) { eventListener = listener }

    fun renderAd(ad: AppLovinAd?) {
        this.ad = ad ?: return
        displayListener?.adDisplayed(ad)
    }

    fun destroy() {
        ad?.let { displayListener?.adHidden(it) }
        ad = null
    }
}

class AppLovinInterstitialAd private constructor() {
    private var clickListener: AppLovinAdClickListener? = null
    private var displayListener: AppLovinAdDisplayListener? = null

    fun setAdClickListener(listener: AppLovinAdClickListener) { clickListener = listener }
    fun setAdDisplayListener(listener: AppLovinAdDisplayListener) { displayListener = listener }

    fun showAndRender(ad: AppLovinAd) {
        // Only adDisplayed fires here and adHidden never does, though the SDK's interstitial
        // reports adHidden when the ad is closed.
        displayListener?.adDisplayed(ad)
    }

    companion object {
        @JvmStatic fun create() = AppLovinInterstitialAd()
    }
}

class AppLovinIncentivizedInterstitial(val zoneId: String?) {
    private var preloaded: AppLovinAd? = null
    private var showing: AppLovinAd? = null
    private var displayListener: AppLovinAdDisplayListener? = null

    fun preload(listener: AppLovinAdLoadListener) {
        AppLovinSdk.getInstance(AppLovinSdk.context()).adService.loadNextAdForZoneId(zoneId, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                preloaded = ad
                listener.adReceived(ad)
            }

            override fun failedToReceiveAd(error: Int) = listener.failedToReceiveAd(error)
        })
    }

    /** Shows [ad], or the preloaded ad when null; the video starts at once. */
    fun show(
        ad: AppLovinAd?, reward: AppLovinAdRewardListener?, playback: AppLovinAdVideoPlaybackListener?,
        display: AppLovinAdDisplayListener?, click: AppLovinAdClickListener?
    ) {
        val shown = ad ?: preloaded ?: return
        showing = shown
        displayListener = display
        display?.adDisplayed(shown)
        // The start, the end at 100 percent and the reward all fire synchronously inside show,
        // where the SDK reports them as the video plays and the reward is verified.
        playback?.videoPlaybackBegan(shown)
        playback?.videoPlaybackEnded(shown, 100.0, true)
        reward?.userRewardVerified(shown, emptyMap())
    }

    /** The user closes the video. */
    fun close() {
        val shown = showing ?: return
        showing = null
        displayListener?.adHidden(shown)
    }
}
