// Stand-in for an R8-renamed Compose value of four floats a, b, c, d.
package E

class v_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
