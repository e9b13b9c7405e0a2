// Stand-in for Compose UI's Rect (androidx.compose.ui.geometry) under its R8 name: a_5 left, b top, c right,
// d bottom; g overlaps, b() center, a(offset) contains, handed on to the real Rect.
package C0

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val a_5: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    private val rect get() = androidx.compose.ui.geometry.Rect(a_5, b, c, d)

    /** overlaps(other) */
    fun g(other: c_2): Boolean = rect.overlaps(other.rect)

    /** center */
    fun b(): Offset = rect.center

    /** contains(offset) */
    fun a(offset: Offset): Boolean = rect.contains(offset)
}
