// Stand-ins for R8-renamed AppLovin SDK internals (com.applovin.impl.sdk, an ad SDK Maven Central does not serve) that
// only SwitchTask (kinds 17-19) calls. EventServiceImpl.b tracks an event with its parameters; d_2.b is a file-cache
// step; l_2 is the SDK instance (l_2.kt). Their work does not show from the calls, so the bodies are empty.
package com.applovin.impl.sdk

import java.io.File

class EventServiceImpl {
    companion object {
        @JvmStatic fun b(self: EventServiceImpl, name: String, parameters: Map<*, *>, extra: Map<*, *>) {}
    }
}

class d_2 {
    class c_2
    class a_2

    companion object {
        @JvmStatic fun b(self: d_2, file: File, request: c_2, listener: a_2) {}
    }
}

