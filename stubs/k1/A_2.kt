// Stand-in for the Compose text library's TypefaceResult.Async under its R8 name: a the pending loader; never
// cached.
package k1

class A_2(@JvmField val a: c_2) : C_2 {
    override fun c(): Boolean = false
}
