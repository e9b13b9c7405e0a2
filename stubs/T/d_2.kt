// Stand-in for an R8-renamed Compose foundation context-menu item: b is its label.
package T

class d_2(@JvmField val b: String)
