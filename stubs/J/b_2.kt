// Stands for Compose's internal precondition helper under its R8 name: c(message) throws IllegalStateException.
package J

object b_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
