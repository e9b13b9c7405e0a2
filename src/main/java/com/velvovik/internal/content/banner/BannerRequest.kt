/*
 * Keeps a banner or native request's AdSize, a numeric size type (0 standard, 1 large, 2 medium
 * rectangle, 3 any other kind) and its inherited format in step. The init block and setSize derive
 * the type and format from the size. copyFrom and isSameRequest carry or compare the size between
 * requests. The two layout-param builders turn the stored size into pixels using the display
 * density of the global context.
 */
package com.velvovik.internal.content.banner

import android.view.ViewGroup
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.BannerViewProvider
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdType
import ads.AdSize

internal open class BannerRequest(format: AdType, casId: String) : AdRequest2(format, casId),
    MediationRequest {

    /** The CAS id the banner loads for; an empty one is filled from the external mediator's. */
    var priceFloor: String = casId

    var sizeType: Int
    var adSize: AdSize

    init {
        sizeType = if (format == AdType.MEDIUM_RECTANGLE || format == AdType.NATIVE) 2 else 0
        adSize = if (sizeType == 2) AdSize.MEDIUM_RECTANGLE else AdSize.STANDARD
    }

    /**
     * Setting an equal size changes nothing; otherwise the type follows the size's kind and a
     * non-native format is rewritten, e.g. a medium rectangle size gives type 2 and
     * MEDIUM_RECTANGLE, an unlisted inline kind gives type 3 and INLINE_BANNER.
     */
    final override fun setSize(value: AdSize) {
        if (adSize != value) {
            adSize = value
            val kind = value.kind()
            sizeType = when {
                kind == AdSize.STANDARD -> 0
                kind == AdSize.LARGE -> 1
                kind == AdSize.MEDIUM_RECTANGLE -> 2
                else -> 3
            }
            if (format != AdType.NATIVE) {
                format = when (sizeType) {
                    2 -> AdType.MEDIUM_RECTANGLE
                    else -> {
                        if (value.isInline) AdType.INLINE_BANNER else AdType.BANNER
                    }
                }
            }
        }
    }

    final override fun isSameRequest(request: AdRequest2): Boolean {
        // Requests match only on AdSize; format and type are not compared.
        return request is MediationRequest && (request as BannerRequest).adSize == adSize
    }

    final override fun copyFrom(request: AdRequest2) {
        super.copyFrom(request)
        if (request is MediationRequest) {
            val bannerRequest = request as BannerRequest
            // The type is copied with the size so createLayoutParams agrees with it; the format is
            // left as it is.
            adSize = bannerRequest.adSize
            sizeType = bannerRequest.sizeType
        }
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        // Known size types use their fixed dimensions, any other keeps the requested size
        val size: AdSize
        val context = GlobalSettings.instance.getContext()
        when (sizeType) {
            0 -> size = AdSize.STANDARD
            1 -> size = AdSize.LARGE
            2 -> size = AdSize.MEDIUM_RECTANGLE
            else -> size = adSize
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 300 dp at density 2.75 gives
        // 825.5, stored as 825.
        val scale = context.resources.displayMetrics.density
        return ViewGroup.LayoutParams(
            (size.width * scale + 0.5f).toInt(),
            (size.height * scale + 0.5f).toInt()
        )
    }

    fun createCappedLayoutParams(): ViewGroup.LayoutParams {
        val size = adSize
        val context = GlobalSettings.instance.getContext()
        val resources = context.resources
        // Only the height is capped, at 250 dp before scaling, so 600 dp tall at density 2.0
        // yields 500 px; the width is scaled unchanged.
        val maxHeight = 250
        val height = if (size.height < maxHeight) size.height else maxHeight
        val scale = resources.displayMetrics.density
        return ViewGroup.LayoutParams(
            (size.width * scale + 0.5f).toInt(),
            (height * scale + 0.5f).toInt()
        )
    }

    fun loadAd(ad: BannerViewProvider) {
        load(ad, null)
    }

}
