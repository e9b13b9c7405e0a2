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

    companion object {
        const val MAIN_ID = 33
    }
}
