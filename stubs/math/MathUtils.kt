// Stand-in for an R8-renamed Kotlin math helper: rounds a float (or double: Kotlin's roundToInt) to the nearest int.
package math

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
