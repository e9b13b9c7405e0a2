// Stand-in for Compose UI's SemanticsNode under its R8 name: g is its id.
package d1

class p_2(@JvmField val g: Int)
