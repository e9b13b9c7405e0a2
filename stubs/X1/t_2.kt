// Stand-in for AndroidX core's OnApplyWindowInsetsListener under its R8 name: g(view, insets).
package X1

interface t_2 {
    fun g(v: android.view.View, insets: B0_2): B0_2
}
