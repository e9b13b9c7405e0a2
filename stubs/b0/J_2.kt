// Stand-in for Compose foundation's SelectionHandleInfo under its R8 name: the handle, its packed position, its
// anchor and whether it is visible.
package b0

data class J_2(val handle: Q.L_2, val position: Long, val anchor: I_2, val visible: Boolean)
