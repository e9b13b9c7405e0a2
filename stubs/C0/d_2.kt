// Stand-in for Compose UI's RoundRect under its R8 name: a..d the left, top, right and bottom edges, e..h the
// packed corner radii (top left, top right, bottom right, bottom left); b() the width, a() the height.
package C0

class d_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
) {
    fun b(): Float = c - a

    fun a(): Float = d - b
}
