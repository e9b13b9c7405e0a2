// Stand-in for the CAS SDK's banner view (CASBannerView): it keeps its size, autoload flag and listener, and
// bannerAdView is the SDK's inner banner under its R8 names: D(attempt, context) starts a load of its banner content
// (the project's BannerAdView, which renders into this view and refreshes while attached), t(visible) shows or hides it,
// K(active) starts or stops it (stopped, the content is destroyed), c the content (b0(ad) sets the shown ad, n its unit
// id, e its listener), l the pending refresh task. AdSize is the SDK's banner size in dp.
package banner

import android.content.Context
import android.widget.FrameLayout
import app.ads.NetworkModule

class CasBannerView(context: Context, @JvmField val casId: String) : FrameLayout(context) {
    var adSize: AdSize? = null
        private set
    var isAutoloadEnabled = false
    var adListener: Any? = null
        private set
    @JvmField
    val bannerAdView = BannerAdView(this)

    fun setSize(size: AdSize) {
        adSize = size
    }

    fun setAdListener(listener: Any?) {
        adListener = listener
        bannerAdView.content.refresher = listener as? NetworkModule
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bannerAdView.content.viewListener.attach(bannerAdView.content)
    }

    override fun onDetachedFromWindow() {
        bannerAdView.content.viewListener.detach()
        super.onDetachedFromWindow()
    }

    class BannerAdView(view: CasBannerView) {
        val content = com.velvovik.internal.content.banner.BannerAdView(view.context, view, view.casId)
        @JvmField
        val c = Content(view.casId)
        @JvmField
        var l: Runnable? = null
        var visible = true
            private set
        var active = true
            private set

        fun D(attempt: Int, context: Context?) {
            if (active) content.startLoad(attempt, context)
        }

        fun t(visible: Boolean) {
            this.visible = visible
        }

        fun K(active: Boolean) {
            this.active = active
            if (!active) content.destroy()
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
