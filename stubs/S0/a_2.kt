// Stands for Compose UI's throwIllegalArgumentException helper under its R8 name: a(message) throws it.
package S0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
