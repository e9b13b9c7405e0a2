/*
 * Fills a NativeAdView's slots from a MediationNativeAd. Each populate call finds its slot on the
 * container and returns quietly when the layout lacks it. Otherwise it sets the content and hides
 * the slot when the ad has nothing for it. The calls are independent of each other, so any subset
 * may run in any order.
 */
package helpers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView

/** Binds a native ad's assets to the views of a native ad layout; a view whose asset is missing is hidden. */
object CoroutineResultUtils {

    /** The ad choices content goes to the layout's slot for it. */
    @JvmStatic
    fun populateAdChoices(container: NativeAdView, frame: ViewGroup, screenOrientation: Int, ad: MediationNativeAd) {
        val slot = container.adChoicesView ?: return
        fill(slot, ad.createAdChoicesContentView(container.context))
    }

    @JvmStatic
    fun populateMedia(container: NativeAdView, ad: MediationNativeAd) {
        val slot = container.mediaView ?: return
        fill(slot, ad.createMediaContentView(container.context))
    }

    /** The slot shows the content, or is hidden when there is none. */
    private fun fill(slot: ViewGroup, content: View?) {
        // Clearing first means a repeated bind, such as a reused layout, replaces the old content
        // instead of stacking it.
        slot.removeAllViews()
        if (content != null) slot.addView(content)
        slot.visibility = if (content != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun populateText(container: NativeAdView, ad: MediationNativeAd) {
        bind(container.headlineView, ad.headline)
        bind(container.bodyView, ad.body)
        bind(container.callToActionView, ad.callToAction)
        bind(container.advertiserView, ad.advertiser)
    }

    @JvmStatic
    fun populateIcon(container: NativeAdView, ad: MediationNativeAd) {
        // A null icon clears the drawable and hides the view.
        val view = container.iconView ?: return
        view.setImageDrawable(ad.icon)
        view.visibility = if (ad.icon != null) View.VISIBLE else View.GONE
    }

    private fun bind(view: TextView?, text: String?) {
        // A layout without this text slot is skipped silently.
        view ?: return
        view.text = text
        // An empty string hides the view just as null does, so an empty asset leaves no gap.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
