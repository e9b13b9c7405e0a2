// Stands for androidx.work's Logger under its R8 name: f is tagWithPrefix, handed on to the real Logger.
package F4

object C_2 {
    @JvmStatic
    fun f(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)
}
