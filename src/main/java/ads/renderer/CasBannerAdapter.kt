/*
 * Builds a CAS banner for the unit id that the listener carries, enforcing a minimum size, turning
 * on autoload and starting the request. getView hands that view to the host. destroy runs a
 * teardown sequence on its inner banner view before dropping the reference, and pause and resume
 * do nothing.
 */
package ads.renderer

import app.ads.NetworkModule
import app.ads3.AdBannerState as AdListener
import app.cas.XrayService

import android.content.Context
import android.util.Log
import android.view.View

import androidx.datastore.preferences.protobuf.r0_2

import com.velvovik.internal.services.l_2

import banner.CasBannerView

internal class CasBannerAdapter : AdRenderer {

    private var casBanner: CasBannerView? = null

    override fun load(context: Context, width: Int, height: Int, listener: AdListener) {
        val casId = listener.adUnitId
        // An empty id aborts with a warning and leaves casBanner untouched, so getView still
        // returns the previous view or null.
        if (casId.isEmpty()) {
            Log.w(XrayService.logCategory.tag, XrayService.logCategory.format(
                "cas banner load: casId (adUnitId) пустой — баннер не загружается"
            ))
            return
        }
        // Each dimension is raised to a floor of 320x50; for example, a request of 300x90 becomes
        // 320x90.
        val w = if (width >= 320) width else 320
        val h = if (height >= 50) height else 50
        val adSize = r0_2.z(w, h)
        casBanner = CasBannerView(context, casId).apply {
            setSize(adSize)
            isAutoloadEnabled = true
            setAdListener(NetworkModule())
            bannerAdView.D(0, null)
        }
        // Only the first 12 characters of the id reach the log.
        Log.d(XrayService.logCategory.tag, XrayService.logCategory.format(
            "cas banner load: запрос баннера ${w}x${h}, casId=${casId.take(12)}..."
        ))
    }

    override fun isReady(): Boolean = true

    override fun destroy() {
        casBanner?.let { banner ->
            banner.bannerAdView.apply {
                t(false)
                c.b0(null)
                c.n = ""
                c.e = null
                l?.let(l_2.i::k)
            }.K(false)
        }
        casBanner = null
    }

    override fun getView(): View? = casBanner

    override fun pause() { }
    override fun resume() { }
}
