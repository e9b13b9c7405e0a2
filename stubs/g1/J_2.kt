// Stand-in for Compose text's TextLayoutResult under its R8 name: a its input (a.a the layout node), b the
// multi-paragraph (b.d(offset) the line of an offset), h(start, end) the path of a range, b(offset) a box.
package g1

class J_2(@JvmField val a: Input?, @JvmField val b: Paragraphs) {
    class Input(@JvmField val a: Any?)

    class Box(@JvmField val a_5: Float, @JvmField val b: Float)

    fun interface Paragraphs {
        fun d(offset: Int): Int
    }

    /**
     * Fixed here: an empty path for any range, and b a zero box.
     */
    fun h(start: Int, end: Int): D0.h_2 = D0.h_2(android.graphics.Path())

    fun b(offset: Int): Box = Box(0f, 0f)
}
