// Stand-in for Compose UI's Modifier.Node under its R8 name: its attach state, its child nodes, and A0() the reset hook.
package w0

abstract class o {
    var isAttached = false

    val children = ArrayList<o>()

    open fun A0() {}
}
