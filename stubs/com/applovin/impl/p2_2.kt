// Stand-in for the AppLovin SDK's R8-renamed task p2_2 that TaskRunnable kind 4 hands to the full-screen activity;
// d is its deferred show step (SwitchTask kind 14), whose work the call does not show (empty).
package com.applovin.impl

import android.app.Activity
import android.view.ViewGroup
import com.applovin.adview.AppLovinFullscreenAdViewObserver

class p2_2 {
    companion object {
        @JvmStatic fun d(self: p2_2, activity: Activity, observer: AppLovinFullscreenAdViewObserver, container: ViewGroup) {}
    }
}
