// Stand-in for an R8-renamed name of kotlinx.serialization's built class descriptor: f are the element names,
// g the element descriptors.
package ke

class h_2(private val serialName: String, val kind: i_2, @JvmField val f: Array<String>, @JvmField val g: Array<g_2>) : g_2 {
    override fun h(): String = serialName
}
