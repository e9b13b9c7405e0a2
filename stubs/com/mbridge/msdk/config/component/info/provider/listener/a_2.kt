// Stand-in for the Mintegral SDK's R8-renamed config listener: a(config).
package com.mbridge.msdk.config.component.info.provider.listener

interface a_2 {
    fun a(config: Map<*, *>?)
}
