// Stand-ins for Compose's IntOffset and IntSize boxed under readable renames, as DispatchingThunk (kinds 14 and 18)
// uses them: the packed value (x or width high, y or height low); IntSizeValue.isEqual compares two packed sizes.
package units

class IntOffsetValue(@JvmField val packedValue: Long)

class IntSizeValue(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = first == second
    }
}
