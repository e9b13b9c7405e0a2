// Stand-in for the AppLovin SDK's full-screen ad activity (an ad SDK Maven Central does not serve): its
// R8-renamed static helpers e(activity, delay) and f(activity, task), which TaskRunnable kinds 3 and 4 run.
package com.applovin.adview

import android.app.Activity
import com.applovin.impl.p2_2

open class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic fun e(activity: AppLovinFullscreenActivity, delay: Long) {}

        @JvmStatic fun f(activity: AppLovinFullscreenActivity, task: p2_2) {}
    }
}
