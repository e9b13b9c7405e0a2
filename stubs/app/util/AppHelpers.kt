// Stand-in for a renamed library Preconditions (argument and non-negative checks).
package app.util

object AppHelpers {
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) {
        require(expression) { message }
    }

    @JvmStatic
    fun checkNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }
}
