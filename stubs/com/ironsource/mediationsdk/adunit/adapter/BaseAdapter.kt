// Stand-in for the ironSource LevelPlay custom-network adapter API (com.ironsource.mediationsdk.adunit.adapter),
// which Maven Central does not serve. Called members only.
package com.ironsource.mediationsdk.adunit.adapter

import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlay

/** Network entry point that LevelPlay finds by class name and initializes before any ad unit loads. */
abstract class BaseAdapter {
    abstract fun init(data: AdData, context: Context, listener: NetworkInitializationListener?)
    abstract fun getAdapterVersion(): String
    abstract fun getNetworkSDKVersion(): String
    open fun isUsingActivityBeforeImpression(format: LevelPlay.AdFormat): Boolean = true
}
