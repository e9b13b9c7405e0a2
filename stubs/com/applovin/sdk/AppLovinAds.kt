// Stand-in for the AppLovin SDK's direct (non-MAX) ad service (com.applovin.sdk), an ad SDK Maven Central does not
// serve. Called members only. A load by zone id or bid token fills with a plain ad; an empty zone or token fails.
package com.applovin.sdk

import android.content.Context

class AppLovinAd internal constructor(val zoneId: String?, val token: String?)

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(error: Int)
}

interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd)
    fun adHidden(ad: AppLovinAd)
}

interface AppLovinAdClickListener {
    fun adClicked(ad: AppLovinAd)
}

interface AppLovinAdRewardListener {
    fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>?)
    fun userOverQuota(ad: AppLovinAd, response: Map<String, String>?)
    fun userRewardRejected(ad: AppLovinAd, response: Map<String, String>?)
    fun validationRequestFailed(ad: AppLovinAd, errorCode: Int)
}

interface AppLovinAdVideoPlaybackListener {
    fun videoPlaybackBegan(ad: AppLovinAd)
    fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean)
}

class AppLovinAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AppLovinAdSize(320, 50)
        @JvmField val LEADER = AppLovinAdSize(728, 90)
        @JvmField val MREC = AppLovinAdSize(300, 250)
    }
}

class AppLovinAdService internal constructor() {
    /**
     * Both loads answer at once on the calling thread with no request made, unlike the AppLovin
     * SDK, which fetches asynchronously and can fail on no fill.
     */
    fun loadNextAdForZoneId(zoneId: String?, listener: AppLovinAdLoadListener) {
        if (zoneId.isNullOrEmpty()) listener.failedToReceiveAd(-7) else listener.adReceived(AppLovinAd(zoneId, null))
    }

    fun loadNextAdForAdToken(token: String, listener: AppLovinAdLoadListener) {
        if (token.isEmpty()) listener.failedToReceiveAd(204) else listener.adReceived(AppLovinAd(null, token))
    }
}

class AppLovinSdk private constructor(val context: Context) {
    val adService = AppLovinAdService()

    /** The MAX ads that won their auction and are still tracked by the SDK. */
    internal val winningAds: MutableSet<Any> = java.util.Collections.synchronizedSet(HashSet())

    /** The SDK's core under its R8 name. */
    fun a(): com.applovin.impl.sdk.l_2 = com.applovin.impl.sdk.l_2(this)

    companion object {
        @Volatile private var sdk: AppLovinSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppLovinSdk =
            sdk?.takeIf { it.context === context.applicationContext }
                ?: AppLovinSdk(context.applicationContext).also { sdk = it }

        internal fun context(): Context = checkNotNull(sdk) { "AppLovin SDK not created" }.context
    }
}
