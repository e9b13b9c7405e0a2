// Stand-in for the CAS SDK's Mintegral banner adapter (the mediation core is an ad service): its banner view and
// the action pending on it.
package com.velvovik.adapters.mintegral

import com.mbridge.msdk.out.MBBannerView

class MintegralBannerAd(@JvmField var adView: MBBannerView?) {
    @JvmField var pendingAction: Runnable? = null
}
