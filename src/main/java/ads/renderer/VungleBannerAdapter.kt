/*
 * Adapts a Vungle banner to AdRenderer. load uses the listener's unit id as the placement id, lets
 * the SDK choose a valid size for the requested dimensions and starts loading. destroy finishes
 * the ad and drops the view, and pause and resume do nothing.
 */
package ads.renderer

import android.content.Context
import android.view.View

import app.ads3.AdBannerState as AdListener

import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

internal class VungleBannerAdapter : AdRenderer {

    private var vungleBanner: VungleBannerView? = null

    override fun load(context: Context, width: Int, height: Int, listener: AdListener) {
        val placementId = listener.adUnitId
        val adSize = VungleAdSize.getValidAdSizeFromSize(width, height, placementId)
        vungleBanner = VungleBannerView(context, placementId, adSize).apply { load() }
    }

    override fun isReady(): Boolean = true

    override fun destroy() {
        vungleBanner?.finishAd()
        vungleBanner = null
    }

    override fun getView(): View? = vungleBanner

    override fun pause() { }
    override fun resume() { }
}
