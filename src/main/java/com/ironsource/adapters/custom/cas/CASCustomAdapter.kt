/*
 * Reports network initialization as successful at once, without any setup, and returns fixed
 * adapter and network version strings to the LevelPlay mediation SDK. The banner, interstitial and
 * rewarded classes take this adapter as their type parameter.
 */
package com.ironsource.adapters.custom.cas

import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlay
import logs.DebugLog

class CASCustomAdapter : BaseAdapter() {

    override fun init(data: AdData, context: Context, listener: NetworkInitializationListener?) {
        // A null listener gets no callback.
        listener?.onInitSuccess()
    }

    override fun getAdapterVersion(): String {
        return "9.4.2.0"
    }

    override fun getNetworkSDKVersion(): String {
        // Reading the holder makes sure its class is initialized.
        val services = DebugLog.services
        // The returned version is a constant and does not depend on the value read above.
        return "4.7.0"
    }

    override fun isUsingActivityBeforeImpression(format: LevelPlay.AdFormat): Boolean {
        return false
    }
}
