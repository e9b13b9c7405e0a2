// Stand-ins for an R8-renamed dropdown menu's model, called members only: b_2 an option (a its key, b its title, c its
// icon resource, d its tint), c_2 the menu's state (a shown, b the anchor's packed size, c the options).
package Ub

class b_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: graphics.Color)

class c_2(@JvmField val a: Boolean, @JvmField val b: Long, @JvmField val c: List<Any?>)
