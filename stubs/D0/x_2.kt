// Stand-in for Compose UI's graphics helpers under their R8 name: f(width, height, config) a new image bitmap,
// a(bitmap) a canvas that draws into it, x(rect) an android RectF as a Compose Rect; b is RectangleShape.
package D0

import android.graphics.Bitmap
import android.graphics.Canvas

object x_2 {
    @JvmField
    val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /**
     * Any config but 1 makes ARGB_8888; Compose maps its other configs to their own.
     */
    @JvmStatic
    fun f(width: Int, height: Int, config: Int): f_2 =
        f_2(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))

    @JvmStatic
    fun a(bitmap: f_2): a_2 = a_2(Canvas(bitmap.a))

    /** RectF.toComposeRect() */
    @JvmStatic
    fun x(rect: android.graphics.RectF): C0.c_2 = C0.c_2(rect.left, rect.top, rect.right, rect.bottom)
}
