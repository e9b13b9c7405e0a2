// Stand-in for the Compose runtime's ComposeNodeLifecycleCallback under its R8 name: d() is onRelease.
package h0

interface q0_2 {
    fun d()
}
