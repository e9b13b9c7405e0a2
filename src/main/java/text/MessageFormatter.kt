/*
 * Folds one field into a running hash: combineHash(1, 31, null) gives 31, and overflow wraps
 * around.
 */
package text

object MessageFormatter {
    /** One step of a field-by-field hash: (hash + value's hash) * multiplier; a null value adds 0. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
