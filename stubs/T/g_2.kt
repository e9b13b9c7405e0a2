// Stand-in for an R8-renamed closeable source of a library.
package T

open class g_2 : java.io.Closeable {
    override fun close() {
    }
}
