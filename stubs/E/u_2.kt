// Stand-in for an R8-renamed Compose value built from the four floats of an E.v_2.
package E

class u_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
