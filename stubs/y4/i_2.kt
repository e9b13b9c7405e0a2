// Stand-in for Compose UI's draw transform under its R8 name: y(dx, dy) translates and x(sx, sy, pivot) scales
// the draw scope's canvas.
package y4

class i_2(private val scope: F0.b_2) {
    fun y(dx: Float, dy: Float) {
        scope.b.c!!.a.translate(dx, dy)
    }

    fun x(sx: Float, sy: Float, pivot: Long) {
        scope.b.c!!.a.scale(sx, sy, Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt()))
    }
}
