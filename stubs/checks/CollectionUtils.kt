// Stand-in for a renamed Kotlin stdlib collection helper: the failure of reducing an empty collection.
package checks

object CollectionUtils {
    @JvmStatic
    fun fail(message: String): Nothing = throw UnsupportedOperationException(message)
}
