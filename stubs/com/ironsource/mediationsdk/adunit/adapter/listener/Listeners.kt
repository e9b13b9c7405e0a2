// Stand-in for the ironSource LevelPlay custom-adapter listeners (com.ironsource.mediationsdk.adunit.adapter.listener),
// which Maven Central does not serve. Called members only.
package com.ironsource.mediationsdk.adunit.adapter.listener

import android.view.View
import android.widget.FrameLayout

interface NetworkInitializationListener {
    fun onInitSuccess()
    fun onInitFailed(errorCode: Int, errorMessage: String?)
}

/** Events every ad unit reports back to LevelPlay. */
interface AdapterAdListener {
    fun onAdLoadFailed(errorCode: Int, errorMessage: String?)
    fun onAdOpened()
    fun onAdClicked()
}

interface AdapterAdInteractionListener : AdapterAdListener {
    fun onAdLoadSuccess()
    fun onAdShowSuccess()
    fun onAdShowFailed(errorCode: Int, errorMessage: String?)
    fun onAdClosed()
}

interface BannerAdListener : AdapterAdListener {
    fun onAdLoadSuccess(view: View, layoutParams: FrameLayout.LayoutParams)
}

interface InterstitialAdListener : AdapterAdInteractionListener

interface RewardedVideoAdListener : AdapterAdInteractionListener {
    fun onAdRewarded()
}
