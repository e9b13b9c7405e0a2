// Stand-in for the CAS SDK's banner view (CASBannerView): it keeps its size, autoload flag and listener, and
// bannerAdView is the SDK's inner banner under its R8 names: D(attempt, error) starts a load, t(visible) shows or
// hides it, K(active) starts or stops it, c the content (b0(ad) sets the shown ad, n its unit id, e its listener),
// l the pending refresh task. AdSize is the SDK's banner size in dp.
package banner

import android.content.Context
import android.widget.FrameLayout

class CasBannerView(context: Context, @JvmField val casId: String) : FrameLayout(context) {
    var adSize: AdSize? = null
        private set
    var isAutoloadEnabled = false
    var adListener: Any? = null
        private set
    @JvmField
    val bannerAdView = BannerAdView(casId)

    fun setSize(size: AdSize) {
        adSize = size
    }

    fun setAdListener(listener: Any?) {
        adListener = listener
    }

    class BannerAdView(casId: String) {
        @JvmField
        val c = Content(casId)
        @JvmField
        var l: Runnable? = null
        var loading = false
            private set
        var visible = true
            private set
        var active = true
            private set

        fun D(attempt: Int, error: Any?) {
            loading = active
        }

        fun t(visible: Boolean) {
            this.visible = visible
        }

        fun K(active: Boolean) {
            this.active = active
            if (!active) loading = false
        }
    }

    class Content(@JvmField var n: String) {
        @JvmField
        var e: Any? = null
        var ad: Any? = null
            private set

        fun b0(ad: Any?) {
            this.ad = ad
        }
    }
}

class AdSize(@JvmField val width: Int, @JvmField val height: Int)
