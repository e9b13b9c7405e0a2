// Stand-in for Compose UI's DrawScope under its R8 name: l0() its draw context (n() the canvas), d() its packed
// size; j (a rect drawn with a brush) draws nothing in this stand-in; B(alpha, defaults, color, size, scope) clears
// a rect of that size (the Clear blend mode), C(scope, path, brush, alpha, style, defaults) draws a path in the
// brush's color, stroked or filled.
package F0

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

interface d_2 {
    fun l0(): Context

    fun d(): Long

    interface Context {
        fun n(): D0.a_2
    }

    companion object {
        @JvmStatic
        fun j(scope: Any?, brush: D0.o, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
        }

        @JvmStatic
        fun B(alpha: Float, mask: Int, color: Long, size: Long, scope: b_2) {
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            scope.b.c!!.a.drawRect(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()), paint)
        }

        @JvmStatic
        fun C(scope: b_2, path: D0.h_2, brush: D0.r_2?, alpha: Float, style: c_2?, mask: Int) {
            // Unlike Compose's drawPath, alpha and the stroke's cap, join and miter are ignored,
            // and only sRGB colours convert right.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            if (brush != null) paint.color = (brush.a ushr 32).toInt()
            if (style is g_2) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.c
            }
            scope.b.c!!.a.drawPath(path.a, paint)
        }
    }
}
