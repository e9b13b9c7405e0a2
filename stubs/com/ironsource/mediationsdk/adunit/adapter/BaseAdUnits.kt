// Stand-in for the ironSource LevelPlay custom ad-unit bases (com.ironsource.mediationsdk.adunit.adapter),
// which Maven Central does not serve. Called members only.
package com.ironsource.mediationsdk.adunit.adapter

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

abstract class BaseBanner<Network : BaseAdapter>(val networkSettings: NetworkSettings) {
    abstract fun loadAd(data: AdData, activity: Activity, size: ISBannerSize, listener: BannerAdListener)
    abstract fun destroyAd(data: AdData)
}

abstract class BaseInterstitial<Network : BaseAdapter>(val networkSettings: NetworkSettings) {
    abstract fun loadAd(data: AdData, context: Context, listener: InterstitialAdListener)
    abstract fun showAd(data: AdData, activity: Activity, listener: InterstitialAdListener)
    abstract fun isAdAvailable(data: AdData): Boolean
    abstract fun destroyAd(data: AdData)
}

abstract class BaseRewardedVideo<Network : BaseAdapter>(val networkSettings: NetworkSettings) {
    abstract fun loadAd(data: AdData, context: Context, listener: RewardedVideoAdListener)
    abstract fun showAd(data: AdData, activity: Activity, listener: RewardedVideoAdListener)
    abstract fun isAdAvailable(data: AdData): Boolean
    abstract fun destroyAd(data: AdData)
}
