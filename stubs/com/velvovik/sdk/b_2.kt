// Stand-in for the CAS SDK's R8-renamed ad format enum b_2 (CAS is an ad SDK Maven Central does not serve):
// the entries that are read (TaskRunnable kind 15, SwitchTask kind 24, Http1Codec kind 3), with its format code b
// (DispatchTask.addFormat: 0 "B", 1 "I", 2 "R", 3 "O", 4 "N"), e its bit in a format mask and c its name.
package com.velvovik.sdk

enum class b_2(@JvmField val b: Int, @JvmField val c: String) {
    BANNER(0, "Banner"),
    INTERSTITIAL(1, "Interstitial"),
    REWARDED(2, "Rewarded"),
    APP_OPEN(3, "AppOpen"),
    NATIVE(4, "Native");

    @JvmField val e: Int = b
}
