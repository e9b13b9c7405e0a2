// Stand-in for a Compose foundation animation callback under its R8 name: a(value, velocity) takes each frame.
package G

interface y_2 {
    fun a(value: Float, velocity: Float)
}
