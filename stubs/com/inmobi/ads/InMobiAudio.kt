// Stand-in for the InMobi SDK's audio ad (com.inmobi.ads.InMobiAudio; the SDK is not served): its R8-renamed body a
// that InterstitialRunnable's kind 22 runs is SDK work that does not show, so it does nothing.
package com.inmobi.ads

class InMobiAudio {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(audio: InMobiAudio) {}
    }
}
