// Stand-in for an R8-renamed Compose pair of values under its R8 name: c chooses b over a.
package a0

class i_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
