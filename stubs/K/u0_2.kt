// Stand-in for an R8-renamed Compose animation callback under its R8 name: invoke(value, velocity) takes one
// animation frame.
package K

fun interface u0_2 {
    fun invoke(value: Any?, velocity: Float)
}
