// Stand-ins for an R8-renamed top bar's model, called members only: d_2(title, navigation, showMenu) its state and
// c_2 the kind of its navigation button.
package Yb

enum class c_2 { BACK }

class d_2(@JvmField val a: String, @JvmField val b: c_2, @JvmField val c: Boolean)
