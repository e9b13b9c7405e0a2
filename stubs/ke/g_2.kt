// Stand-in for an R8-renamed name of kotlinx.serialization's SerialDescriptor: h() is its serial name, kind its
// kind, d() the element count, e(i) the name and f(i) the annotations of element i.
package ke

interface g_2 {
    fun h(): String

    val kind: i_2

    fun d(): Int

    fun e(index: Int): String

    fun f(index: Int): List<Annotation>
}
