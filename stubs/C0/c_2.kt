// Stand-in for Compose UI's Rect (androidx.compose.ui.geometry) under its R8 name: a_5 left, b top, c right,
// d bottom.
package C0

class c_2(@JvmField val a_5: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
