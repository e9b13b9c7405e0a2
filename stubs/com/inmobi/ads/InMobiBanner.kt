// Stand-in for InMobi's InMobiBanner (the SDK is not served), called members only: a(banner, response) is an R8-merged
// body that hands the banner a bid response; the SDK's work behind it does not show, so nothing is loaded.
package com.inmobi.ads

class InMobiBanner {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(banner: InMobiBanner, response: ByteArray) {
        }
    }
}
