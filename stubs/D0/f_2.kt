// Stand-in for Compose UI's AndroidImageBitmap under its R8 name: a the platform bitmap, a() its config
// (0 Argb8888, 1 Alpha8).
package D0

import android.graphics.Bitmap

class f_2(@JvmField val a: Bitmap) {
    /**
     * Every config but ALPHA_8 gives 0; Compose tells RGB_565, F16 and HARDWARE apart.
     */
    fun a(): Int = if (a.config == Bitmap.Config.ALPHA_8) 1 else 0
}
