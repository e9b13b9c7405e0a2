// Stand-in for the CAS mediation core's SDK provider (providers.SdkProvider): the adapter the core
// created for a network id, and the version of that network's SDK.
package providers

import com.velvovik.mediation.core.MediationAdapter
import networks.AdapterStatus

class SdkProvider private constructor(private val network: Int, private val initialized: Boolean) {
    /** With true, only an adapter that finished its init counts. */
    fun loaded(initialized: Boolean) = SdkProvider(network, initialized)

    fun getSDKVersion(): String? = AdapterStatus.adapters(network).filterIsInstance<MediationAdapter>()
        .firstOrNull { !initialized || it.isInitialized() }?.getSDKVersion()

    companion object {
        @JvmStatic
        fun forId(network: Int) = SdkProvider(network, false)
    }
}
