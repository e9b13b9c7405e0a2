// Stand-in for the Compose runtime's RecomposeScopeImpl under its R8 name; type checks use it, and a is its owner.
package h0

open class C0_2 {
    @JvmField
    var a: Any? = null
}
