// Stand-in for an R8-renamed name of kotlinx.serialization's built class descriptor: f are the element names,
// g the element descriptors; it holds no element annotations.
package ke

class h_2(private val serialName: String, override val kind: i_2, @JvmField val f: Array<String>, @JvmField val g: Array<g_2>) : g_2 {
    override fun h(): String = serialName

    override fun d(): Int = f.size

    override fun e(index: Int): String = f[index]

    override fun f(index: Int): List<Annotation> = emptyList()
}
