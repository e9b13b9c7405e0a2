// Stand-in for an R8-renamed kotlin.collections helper: B(element) is listOf(element), C(elements) listOf(vararg elements).
// j(value, message) is androidx.core's Preconditions.checkNotNull(value, message).
package P5

object a_2 {
    @JvmStatic
    fun B(element: Any?): List<Any?> = listOf(element)

    /**
     * Copies the array into a new list, where listOf(vararg) wraps it, so later writes to the
     * array do not show here.
     */
    @JvmStatic
    fun C(elements: Array<*>): List<Any?> = elements.toList()

    @JvmStatic
    fun <T : Any> j(value: T?, message: String): T = androidx.core.util.Preconditions.checkNotNull(value, message)
}
