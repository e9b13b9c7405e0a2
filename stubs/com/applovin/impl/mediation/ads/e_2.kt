// Stand-in for an R8-merged task class of the CAS SDK (e_2) (CAS is an ad SDK that Maven Central does
// not serve): kind 23 starts the mediation manager of a CAS id and reports to the init callback.
package com.applovin.impl.mediation.ads

import android.content.Context
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import com.velvovik.host.MediationCore
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.internal.main.MainRouter

class e_2(
    private val pending: a_2,
    private val manager: a_2,
    private val context: Context,
    kind: Int,
) : Runnable {
    override fun run() {
        // kind 23: the manager is found or started for the pending CAS id, and the pending callback
        // (a NativeAdLoader) hears when its initialization ends.
        val casId = pending.d as String
        val main = MainRouter.getFlowByIndex(casId) ?: MediationCore.start(context, casId, emptyList())
        main.f = manager
        com.velvovik.internal.main.e_2.started = main
        main.initializer.requestAd(casId, pending.c as NativeAdLoader)?.startInitialization()
    }
}
