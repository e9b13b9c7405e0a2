// Stand-in for the Compose text library's TypefaceResult.Immutable under its R8 name: a the typeface, b whether
// it may be cached.
package k1

class B_2(@JvmField val a: Any?, @JvmField val b: Boolean) : C_2 {
    override fun c(): Boolean = b
}
