// Stand-in for the Chartboost SDK's fullscreen ad activity: a(controller) closes the ad, a(activity, view, insets) takes the insets as they come.
package com.chartboost.sdk.view

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsCompat

class FullscreenAdActivity : Activity() {
    companion object {
        @JvmStatic fun a(controller: com.chartboost.sdk.impl.l_2) {
            controller.closed = true
        }

        @JvmStatic fun a(activity: FullscreenAdActivity, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }
}
