// Stand-in for AppMetrica's ActivationBarrierCallback: onWaitFinished() once the barrier lifts.
package io.appmetrica.analytics.coreapi.internal.servicecomponents

interface ActivationBarrierCallback {
    fun onWaitFinished()
}
