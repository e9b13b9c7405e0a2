// Stand-in for an R8-renamed InMobi native-ad listener relay: a(self, event, ad) passes one event of a native ad on
// (to no listener in this stand-in).
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative

class Uc_2 {
    companion object {
        @JvmStatic
        fun a(self: Uc_2, info: AdMetaInfo, ad: InMobiNative): Any? = Unit

        @JvmStatic
        fun a(self: Uc_2, reason: Fk, ad: InMobiNative): Any? = Unit

        @JvmStatic
        fun a(self: Uc_2, status: InMobiAdRequestStatus, ad: InMobiNative): Any? = Unit
    }
}
