// Stand-in for AppLovin MAX's ad-view adapter listener (an ad SDK Maven Central does not serve); called members only.
package com.applovin.mediation.adapter.listeners

import android.os.Bundle
import android.view.View

interface MaxAdViewAdapterListener {
    fun onAdViewAdLoaded(adView: View, extraInfo: Bundle?)
}
