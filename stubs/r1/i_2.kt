// Stand-in for Compose text's LineHeightStyle under its R8 name: a line's alignment, trim and mode.
package r1

class i_2(@JvmField val a: f_2, @JvmField val b: Int, @JvmField val c: Int)
