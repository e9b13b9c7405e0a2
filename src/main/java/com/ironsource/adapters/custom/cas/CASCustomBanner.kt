/*
 * Banner loads are handed to b_2.d together with this object, as a c_2, and the LevelPlay
 * listener. The d_2 held in translator is released when the banner is destroyed.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity
import com.velvovik.adapters.ironsource.core.b_2
import com.velvovik.adapters.ironsource.core.c_2
import com.velvovik.adapters.ironsource.core.d_2
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

internal class CASCustomBanner(settings: NetworkSettings) :
    BaseBanner<CASCustomAdapter>(settings), c_2 {
    /**
     * Declared by c_2, so code that receives this object as a c_2 can set it; null means no ad is
     * held.
     */
    override var translator: d_2? = null

    override fun loadAd(data: AdData, activity: Activity, size: ISBannerSize, listener: BannerAdListener) {
        // The activity and banner size are not passed on.
        b_2.d(data, this, listener)
    }

    override fun destroyAd(data: AdData) {
        // b() runs on the held d_2 before the field is cleared, so a second destroy does nothing.
        translator?.b()
        translator = null
    }
}
