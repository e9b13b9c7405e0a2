// Stand-in for the part of the ironSource LevelPlay SDK (an ad service, not served by Maven Central) that finds a
// custom network's adapter and ad units by class name, as LevelPlay does for a network named in its dashboard:
// com.ironsource.adapters.custom.<name>.<NAME>CustomAdapter, ...CustomBanner, ...CustomInterstitial, ...CustomRewardedVideo.
package com.ironsource.mediationsdk

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.model.NetworkSettings

object CustomNetworks {
    private fun className(network: String, suffix: String) =
        "com.ironsource.adapters.custom.${network.lowercase()}.${network}Custom$suffix"

    fun adapter(network: String): BaseAdapter =
        Class.forName(className(network, "Adapter")).getDeclaredConstructor().newInstance() as BaseAdapter

    private fun unit(network: String, suffix: String, settings: NetworkSettings): Any =
        Class.forName(className(network, suffix)).getDeclaredConstructor(NetworkSettings::class.java).newInstance(settings)

    fun banner(network: String, settings: NetworkSettings) = unit(network, "Banner", settings) as BaseBanner<*>

    fun interstitial(network: String, settings: NetworkSettings) = unit(network, "Interstitial", settings) as BaseInterstitial<*>

    fun rewarded(network: String, settings: NetworkSettings) = unit(network, "RewardedVideo", settings) as BaseRewardedVideo<*>
}
