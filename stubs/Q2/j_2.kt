// Stand-in for the R8-renamed media SeekMap.SeekPoints: the owner, a time and a position.
package Q2

class j_2(@JvmField val a: Any?, @JvmField val b: Long, @JvmField val c: Long)
