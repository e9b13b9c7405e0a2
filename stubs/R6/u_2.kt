// Stand-in for the R8-renamed media MediaLoadData: a the track type.
package R6

class u_2(@JvmField val a: Int)
