// Stand-in for an R8-renamed holder of a flag callback: e is called with the new flag.
package Wb

class d_2(@JvmField val e: (Boolean) -> Unit)
