/*
 * Wraps one CAS id's settings map as a NetworkConfig under MAIN_ID and carries the networks it
 * mediates. The getters read the map on each call.
 */
package com.velvovik.internal.main

import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.internal.mediation.NetworkInfo

/** The mediation config of one CAS id: its own settings and the networks it mediates. */
class MainConfig(
    values: Map<String, Any?>,
    val networks: List<NetworkConfig>
) : NetworkConfig(NetworkInfo(MAIN_ID, "Main"), values) {

    val tag: String? get() = getValue("tag")?.toString()
    val sdkKey: String? get() = getValue("sdkKey")?.toString()

    /** The banner refresh interval in seconds this config sets, or -1 to keep the global one. */
    val bannerHeight: Int get() = (getValue("bannerRefresh") as? Number)?.toInt() ?: -1

    companion object {
        const val MAIN_ID = 33
    }
}
