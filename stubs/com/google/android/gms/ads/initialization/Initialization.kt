// Stand-in for the Google Mobile Ads SDK initialization types (see MobileAds.kt).
package com.google.android.gms.ads.initialization

/**
 * Holds plain Boolean values here, where the real map holds AdapterStatus objects.
 */
class InitializationStatus(val adapterStatusMap: Map<String, Boolean>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
