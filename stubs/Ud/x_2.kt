// Stand-in for the R8-renamed Kotlin String.toDoubleOrNull.
package Ud

object x_2 {
    @JvmStatic
    fun X(value: String): Double? = value.toDoubleOrNull()
}
