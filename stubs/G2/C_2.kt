// Stand-in for the R8-renamed media Util: d(array, value, inclusive) is the floor binary search, i(value, min, max) a clamp.
package G2

object C_2 {
    @JvmStatic fun d(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) return -(index + 2)
        while (index > 0 && array[index - 1] == value) index--
        return if (inclusive) index else index - 1
    }

    /**
     * Throws if min > max; media's constrainValue returns min.
     */
    @JvmStatic fun i(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}
