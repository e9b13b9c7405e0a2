// Stand-in for an R8-renamed media frame-rate reader: f frames per second, k the frame count.
package e3

class t_2(@JvmField val f: Int, @JvmField val k: Long)
