// Stands for Compose UI's Color (androidx.compose.ui.graphics.Color) as a boxed value under a readable rename:
// `value` (and `a`, its R8 name) is the packed color, as the real Color's value; toCompose() is the real Color.
package graphics

class Color(@JvmField val value: Long) {
    val a: Long
        get() = value

    fun toCompose(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())

    override fun equals(other: Any?): Boolean = other is Color && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
