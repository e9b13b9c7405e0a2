// Stand-in for Compose UI's requireOwner (androidx.compose.ui.node, internal to the library) under its R8 name:
// a(node) is the Owner the layout node is attached to.
package V0

object J_2 {
    @JvmStatic
    fun a(node: g0_2.LayoutNode): p0_2 = node.owner ?: error("LayoutNode should be attached to an owner")
}
