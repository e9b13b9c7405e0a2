// Stand-in for a renamed library clock (androidx.lifecycle.l0_2 implements it): the elapsed realtime
// and a delay handed back as it is.
package platform

interface PlatformBridge {
    fun elapsedRealtime(): Long

    fun passThrough(delay: Long): Long
}
