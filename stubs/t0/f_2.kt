// Stand-in for the Compose runtime's SaveableStateRegistry under its R8 name: c(value) whether it can be saved.
package t0

fun interface f_2 {
    fun c(value: Any?): Boolean
}
