// Stand-in for the CAS mediation core's R8-renamed adapter base k_2 (CAS is an ad SDK Maven Central does not serve),
// as the integration check (Http1Codec kind 3) reads it: its versions, activity, integration error and network
// config (R applies the manager's config, k the network's last error). This base is the one that stands for an
// adapter not in the app: it has no versions and no activity.
package com.velvovik.mediation.core

import android.content.Context
import errors.AdError

open class k_2 {
    open fun getAdapterVersion(): String = ""

    open fun getSDKVersion(): String = ""

    open fun getMinSDKVersion(): String = ""

    open fun getActivityClass(): Class<*>? = null

    open fun getIntegrationError(context: Context): String? = null

    private val config = Config()

    fun `getConfig$com_velvovik_sdk_android_release`(): Config = config

    class Config {
        @JvmField var k: AdError? = null
        @JvmField var managerConfig: com.velvovik.internal.main.a_2? = null

        fun R(managerConfig: com.velvovik.internal.main.a_2?, extra: Any?) {
            this.managerConfig = managerConfig
        }
    }
}
