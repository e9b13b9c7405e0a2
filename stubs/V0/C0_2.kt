// Stand-in for Compose UI's TraversableNode under its R8 name (the nodes an ancestor walk visits): h() is its traverseKey.
package V0

interface C0_2 {
    /**
     * h() defaults to the node's own class here; Compose UI's traverseKey has no default.
     */
    fun h(): Any = this::class
}
