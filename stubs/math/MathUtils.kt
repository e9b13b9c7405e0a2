// Stand-in for an R8-renamed Kotlin math helper: rounds a float to the nearest int.
package math

object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)
}
