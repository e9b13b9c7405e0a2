// Stand-in for Compose UI's Modifier.Node under its R8 name: its attach state (o_2 under R8's name), its child nodes, and A0() the reset hook.
package w0

abstract class o {
    var isAttached = false

    val o_2: Boolean get() = isAttached

    val children = ArrayList<o>()

    open fun A0() {}
}
