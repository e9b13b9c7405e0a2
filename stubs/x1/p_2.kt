// Stand-in for an R8-renamed Compose animation state: k its speed scale, read with a().
package x1

class p_2(@JvmField val k: Scale) {
    fun interface Scale { fun a(): Float }
}
