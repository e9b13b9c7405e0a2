// Stand-in for the mediation SDK's base of the exchange's native ad (part of the ad service, not in the tree): the
// native assets of MediationNativeAd, with clicks and the impression taken over by the ad itself.
package com.velvovik.mediation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import browser.ProxyService
import com.velvovik.mediation.core.whenAttached

abstract class MediationNativeBase : MediationNativeAd(), View.OnClickListener {

    /** The view's impression, which the ad tracks itself once [overrideImpressionHandling] is called. */
    abstract fun onViewImpression(view: View)

    /** A small "AdChoices" label that opens [url]. */
    fun createAdChoicesContent(context: Context, url: String?): View = TextView(context).apply {
        text = "AdChoices"
        setOnClickListener { if (!url.isNullOrEmpty()) ProxyService.openUrl(context, url) }
    }

    /** The media image: the drawable if there is one, else an image view on [mediaImageUri]. */
    override fun createMediaContentView(context: Context): View? =
        super.createMediaContentView(context) ?: ImageView(context).apply { setImageURI(mediaImageUri) }

    fun overrideClickHandling(views: List<View>) = views.forEach { it.setOnClickListener(this) }

    fun overrideImpressionHandling(view: View) = whenAttached(view) { onViewImpression(view) }
}
