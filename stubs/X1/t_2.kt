// Stand-in for AndroidX core's OnApplyWindowInsetsListener under its R8 name: g(view, insets).
package X1

import androidx.core.view.WindowInsetsCompat

interface t_2 {
    fun g(v: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat
}
