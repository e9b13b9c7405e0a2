// Stand-in for Compose UI's ModifierNodeElement under its R8 name: f() creates the node, g(node) updates it.
package V0

abstract class Y_2<N> {
    abstract fun f(): N

    abstract fun g(node: N)
}
