// Stand-in for an R8-renamed typeface result cache: c its lock, d the cached results by request.
package b4

class n {
    @JvmField
    val c = Any()

    @JvmField
    val d = z.s_2()
}
