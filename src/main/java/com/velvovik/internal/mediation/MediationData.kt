/*
 * Wraps a network's AdapterInitializer in a MediationManager, and that manager in the
 * MediationData a bidding unit runs with. getConfig hands back the very initializer it was built
 * with.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.content.AdapterInitializer
import networks.AdapterStatus

/** What a bidding unit runs with: the manager of its network. */
internal class MediationData(@JvmField val manager: MediationManager)

/** One network's side of the mediation: its settings, read by key. */
internal class MediationManager(private val config: AdapterInitializer) {
    fun getConfig(): AdapterInitializer = config

    /** The CAS id whose settings these are. */
    val managerId: String get() = config.reloadTask

    companion object {
        @JvmStatic
        fun getAdapterInfo(id: Int): NetworkInfo = AdapterStatus.getDescription(id)
    }
}
