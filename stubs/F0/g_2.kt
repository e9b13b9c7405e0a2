// Stand-in for Compose UI's Stroke draw style under its R8 name: g_2(cap, join, width, miter, defaults).
package F0

class g_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Float, @JvmField val d: Float, defaults: Int) : c_2()
