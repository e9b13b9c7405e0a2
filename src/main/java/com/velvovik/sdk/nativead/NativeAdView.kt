/*
 * Defines the native ad layout that the app fills in: each asset view is an optional slot assigned
 * after construction, and clickableViews collects whichever of six slots are set when it is read.
 * The two aliases expose the same types under the names the bridge code uses.
 */
package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The asset views a native ad is bound to. */
interface NativeAdAssets

/** The app's native ad layout: it names the views that take each asset of the ad. */
open class NativeAdView(context: Context) : FrameLayout(context), NativeAdAssets {
    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var advertiserView: TextView? = null
    var iconView: ImageView? = null
    var mediaView: FrameLayout? = null
    var adChoicesView: FrameLayout? = null
    /**
     * Neither this view nor adChoicesView is in clickableViews.
     */
    var starRatingView: View? = null

    /** The asset views a click on which opens the ad. */
    val clickableViews: List<View>
        get() = listOfNotNull(headlineView, bodyView, callToActionView, advertiserView, iconView, mediaView)
}

/** The exchange bridges' names for the asset views and the native ad layout. */
typealias NativeAssets = NativeAdAssets
typealias NativeAssetsImpl = NativeAdView
