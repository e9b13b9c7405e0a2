// Stand-in for kotlin.Pair under its R8 name: b the first value, c the second.
package xd

class l_2<A, B>(@JvmField val b: A, @JvmField val c: B)
