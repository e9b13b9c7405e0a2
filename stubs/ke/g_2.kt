// Stand-in for an R8-renamed name of kotlinx.serialization's SerialDescriptor: h() is its serial name.
package ke

interface g_2 {
    fun h(): String
}
