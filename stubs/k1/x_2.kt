// Stand-in for the Compose text library's Font under its R8 name: b its weight.
package k1

open class x_2(@JvmField val b: t_2)
