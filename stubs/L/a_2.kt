// Stands for an R8-renamed Kotlin/Compose precondition helper: a(message) throws IllegalArgumentException.
package L

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
