/*
 * Passes every CAS interstitial impression to the adapter's static logRevenue, with a fixed label
 * so the revenue line names its source.
 */
package app.callbacks

import app.cas.CasInterstitialAdapter
import com.velvovik.internal.content.screen.a_2
import com.velvovik.sdk.a_2 as Impression

/** Logs the revenue of each impression of the CAS interstitial. */
class AdSettingsCallback(private val owner: CasInterstitialAdapter) : a_2.ImpressionListener {
    override fun onAdImpression(impression: Impression) =
        CasInterstitialAdapter.logRevenue(owner, "cas interstitial impression", impression)
}
