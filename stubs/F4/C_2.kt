// Stands for androidx.work's Logger under its R8 name: f is tagWithPrefix, d() the logger (get) and c(tag, message,
// throwable) its error, handed on to the real Logger.
package F4

object C_2 {
    @JvmStatic
    fun f(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)

    @JvmStatic
    fun d(): C_2 = this

    fun c(tag: String, message: String, throwable: Throwable) = androidx.work.Logger.get().error(tag, message, throwable)
}
