/*
 * Wraps an AdMob AdView behind AdRenderer. load builds and requests an inline adaptive banner
 * sized from the given width and height. getView exposes the view, pause and resume forward to it,
 * and destroy releases it.
 */
package ads.renderer

import android.content.Context
import android.view.View

import app.ads3.AdBannerState as AdListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

internal class AdMobBannerAdapter : AdRenderer {

    private var adView: AdView? = null

    override fun load(context: Context, width: Int, height: Int, listener: AdListener) {
        val adSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize(width, height)
        adView = AdView(context).apply {
            adUnitId = listener.adUnitId
            setAdSize(adSize)
            loadAd(AdRequest.Builder().build())
        }
    }

    override fun isReady(): Boolean = false

    override fun destroy() {
        adView?.destroy()
        // Clearing the reference makes getView return null afterwards and turns a repeated destroy
        // into a no-op.
        adView = null
    }

    override fun getView(): View? = adView

    override fun pause() { adView?.pause() }
    override fun resume() { adView?.resume() }
}
