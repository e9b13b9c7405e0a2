// Stand-in for the context-menu gesture node's R8-renamed data provider: the node and the clicked position (a packed
// Offset) that the menu opens at.
package W

class g_2(@JvmField val a: i_2, @JvmField val b: Long)
