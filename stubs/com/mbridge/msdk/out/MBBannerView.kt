// Stand-in for the Mintegral SDK's banner view (com.mbridge.msdk.out.MBBannerView; the SDK is not served): release
// drops its content.
package com.mbridge.msdk.out

import android.content.Context
import android.widget.FrameLayout

class MBBannerView(context: Context) : FrameLayout(context) {
    fun release() = removeAllViews()
}
