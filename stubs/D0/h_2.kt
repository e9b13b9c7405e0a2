// Stand-in for Compose UI's AndroidPath under its R8 name: a the platform path, b the reusable rect, d the
// reusable matrix; c() the bounds, d(first, second, op) the path operation, e() reset, b(path, roundRect) adds a
// rounded rect.
package D0

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

class h_2(@JvmField val a: Path) {
    @JvmField
    var b: RectF? = null

    @JvmField
    var d: Matrix? = null

    fun c(): C0.c_2 {
        val bounds = RectF()
        a.computeBounds(bounds, true)
        return C0.c_2(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun d(first: h_2, second: h_2, op: Int): Boolean = a.op(first.a, second.a, Path.Op.values()[op])

    fun e() {
        a.reset()
    }

    companion object {
        @JvmStatic
        fun b(path: h_2, roundRect: C0.d_2) {
            val radii = longArrayOf(roundRect.e, roundRect.f, roundRect.g, roundRect.h)
                .flatMap { listOf(Float.fromBits((it shr 32).toInt()), Float.fromBits(it.toInt())) }
            path.a.addRoundRect(
                RectF(roundRect.a, roundRect.b, roundRect.c, roundRect.d),
                radii.toFloatArray(),
                Path.Direction.CCW,
            )
        }
    }
}
