// Stand-in for the Vungle SDK's R8-renamed platform info: a(platform, info) keeps the app set id.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class c_2 {
    @JvmField var appSetId: String? = null

    companion object {
        @JvmStatic fun a(platform: c_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
