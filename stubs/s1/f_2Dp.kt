// Stands for the Compose unit library's Dp comparison under its R8 name: b(first, second) is Dp equality.
package s1

object f_2 {
    @JvmStatic
    fun b(first: Float, second: Float): Boolean = first == second
}
