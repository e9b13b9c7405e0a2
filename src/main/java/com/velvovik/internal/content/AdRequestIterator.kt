/*
 * Iterates the adapters that AdapterStatus holds for the network id. It also takes from the config
 * the first network whose description id matches, or null if none does.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.mediation.core.IMediationAdapter
import networks.AdapterStatus

/** The adapters created for one network, with that network's settings in the main config. */
internal class AdRequestIterator(config: MainConfig?, network: Int) :
    Iterator<IMediationAdapter> by AdapterStatus.adapters(network).iterator() {

    val retrySequence: NetworkConfig? = config?.networks?.firstOrNull { it.description?.id == network }
}
