// Stands for Compose UI's Color (androidx.compose.ui.graphics.Color) as a boxed value under a readable rename:
// `value` (and `a`, its R8 name) is the packed color, as the real Color's value; toCompose() is the real Color.
// Under the R8 name D0.r_2: b is Black's packed value, b(alpha, color) that color with the alpha, d(color) its alpha.
package graphics

class Color(@JvmField val value: Long) {
    val a: Long
        get() = value

    fun toCompose(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())

    override fun equals(other: Any?): Boolean = other is Color && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField
        val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun d(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).alpha
    }
}
