// Stand-in for the Mintegral SDK's R8-renamed config provider: a(provider, config) keeps the config.
package com.mbridge.msdk.config.component.info.provider

class a_2 {
    @JvmField var config: Map<*, *>? = null

    companion object {
        @JvmStatic fun a(provider: a_2, config: Map<*, *>?) {
            provider.config = config
        }
    }
}
