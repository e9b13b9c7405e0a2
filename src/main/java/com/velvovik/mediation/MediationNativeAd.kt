/*
 * Holds a native ad's assets in plain mutable fields that the network adapter fills after loading,
 * all starting as null, false or 0. onRenderedInView is the one hook every network must write. The
 * AdChoices view, the media view and onDetachFromView default to no view or no action.
 */
package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.sdk.nativead.NativeAdAssets

/** A network's loaded native ad: its assets, and the hooks called while a native ad view shows it. */
abstract class MediationNativeAd : MediationAdBase() {
    var headline: String? = null
    var body: String? = null
    var advertiser: String? = null
    var callToAction: String? = null
    var starRating: Double? = null
    var icon: Drawable? = null
    var mediaImage: Drawable? = null
    var iconUri: Uri? = null
    var mediaImageUri: Uri? = null
    var adLabel: String? = null
    var reviewCount: Int? = null
    var price: String? = null
    var store: String? = null
    var hasVideoContent = false
    var hasMediaContent = false
    var mediaContentAspectRatio = 0f
    var mediaContentHeightRequired = 0

    /**
     * The runtime subclass's simple name, which is empty for an anonymous class.
     */
    val sourceName: String get() = javaClass.simpleName

    /**
     * Null by default, meaning the network supplies no AdChoices view.
     */
    open fun createAdChoicesContentView(context: Context): View? = null

    /** The media image in a plain image view; networks with their own media view override this. */
    open fun createMediaContentView(context: Context): View? =
        mediaImage?.let { ImageView(context).apply { setImageDrawable(it) } }

    open fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAdAssets) {}

    /** The ad is in the view: the network starts tracking its impression and clicks. */
    abstract fun onRenderedInView(group: ViewGroup, container: ViewGroup, assets: NativeAdAssets, adListener: MediationAdListener)
}
