// Stand-in for Compose UI's Android path helpers under their R8 name: a() a new path, b(direction) the platform
// direction, c(message) the failed-argument throw.
package D0

import android.graphics.Path

object j_2 {
    @JvmStatic
    fun a(): h_2 = h_2(Path())

    @JvmStatic
    fun b(direction: G_2): Path.Direction =
        if (direction == G_2.CounterClockwise) Path.Direction.CCW else Path.Direction.CW

    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
