// AndroidX core's WindowInsetsCompat under its R8 name.
package X1

typealias B0_2 = androidx.core.view.WindowInsetsCompat
