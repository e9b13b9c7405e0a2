// Stand-in for Compose UI's CanvasDrawScope under its R8 name: b its draw parameters (a density, b layout
// direction, c canvas, d packed size), c its draw context, d() the size, o0() the centre.
package F0

import androidx.compose.ui.unit.LayoutDirection

class b_2 {
    @JvmField
    val b = Params()

    @JvmField
    val c = Context(this)

    fun d(): Long = b.d

    fun o0(): Long =
        ((Float.fromBits((b.d shr 32).toInt()) / 2f).toRawBits().toLong() shl 32) or
            ((Float.fromBits(b.d.toInt()) / 2f).toRawBits().toLong() and 0xFFFFFFFFL)

    class Params {
        @JvmField var a: Any? = null
        @JvmField var b: LayoutDirection = LayoutDirection.Ltr
        @JvmField var c: D0.a_2? = null
        @JvmField var d: Long = 0L
    }

    /** The draw context: c the transform, p() the size, n() the canvas, A(size) sets the size. */
    class Context(private val scope: b_2) {
        @JvmField
        val c: Any = y4.i_2(scope)

        fun p(): Long = scope.b.d

        /**
         * Throws while c is unset; Compose starts its draw params with an empty canvas.
         */
        fun n(): D0.a_2 = scope.b.c!!

        fun A(size: Long) {
            scope.b.d = size
        }
    }
}
