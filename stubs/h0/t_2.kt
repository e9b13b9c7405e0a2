// Stand-in for the Compose runtime's composeImmediateRuntimeError under its R8 name: b(message) throws.
package h0

object t_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
