// Stand-in for Compose foundation's BorderModifierNode under its R8 name: s the width, t the brush (a solid color),
// u the shape, r the draw cache.
package E

interface F_2 {
    val s: Float
    val t: D0.r_2?
    val u: Shape
    var r: B_2?

    /** The shape: a(size, layoutDirection, density) is its outline. */
    interface Shape {
        fun a(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: Any?): Any
    }
}
