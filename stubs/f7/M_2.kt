// Stand-in for an R8-renamed pair of an index (a) and a sort key (c).
package f7

class M_2(@JvmField val a: Int, @JvmField val c: Long)
