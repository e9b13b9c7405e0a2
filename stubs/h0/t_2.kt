// Stand-in for the Compose runtime's composeImmediateRuntimeError under its R8 name: b(message) throws;
// a(message) is composeRuntimeError, which throws too.
package h0

/**
 * Both throw a plain IllegalStateException carrying the bare message. The runtime instead throws
 * its own IllegalStateException subclass, with the message wrapped in an internal-error text.
 */
object t_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun a(message: String): Nothing = throw IllegalStateException(message)
}
