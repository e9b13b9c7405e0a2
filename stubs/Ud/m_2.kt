// Stand-in for an R8-renamed parser token: b() its span (b the start, c the end index).
package Ud

class m_2(private val span: Span) : j_2 {
    class Span(@JvmField val b: Int, @JvmField val c: Int)

    fun b(): Span = span
}
