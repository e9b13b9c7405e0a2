// Stand-in for the exchange renderer's interstitial controller (part of the ad SDK, not in the tree): it holds the
// rendered ad's model and layout and shows a display ad in a plain full-screen dialog.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.app.Activity
import com.velvovik.adapters.exchange.api.rendering.InterstitialView
import com.velvovik.adapters.exchange.rendering.models.AdModel

class InterstitialController {
    var model: AdModel? = null
    /** The layout the ad is shown in. */
    var layout: Any? = null

    fun show(activity: Activity, view: InterstitialView) {
        val dialog = InterstitialDialog(activity, this, view)
        view.dialog = dialog
        dialog.show()
    }
}
