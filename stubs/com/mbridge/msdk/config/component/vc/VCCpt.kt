// Stand-in for the Mintegral SDK's video-controller component (not on Maven Central): a back press closes it.
package com.mbridge.msdk.config.component.vc

class VCCpt {
    @JvmField var closed = false

    companion object {
        @JvmStatic
        fun g(component: VCCpt) {
            component.closed = true
        }
    }
}
