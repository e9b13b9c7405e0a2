// Stands for Compose UI's nativeCanvas under its R8 name: a(canvas) is the platform canvas it draws on.
package D0

object b_2 {
    @JvmStatic
    fun a(canvas: a_2): android.graphics.Canvas = canvas.a
}
