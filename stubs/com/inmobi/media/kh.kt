// Stand-in for the InMobi SDK's R8-renamed helper kh: a(context, flag) keeps the flag last set.
package com.inmobi.media

object kh {
    @JvmField var enabled = false

    @JvmStatic fun a(context: android.content.Context, flag: Boolean) {
        enabled = flag
    }
}
