// Stand-in for a renamed library enum looked up by its int value (a comma list of ids in l0_2.parseIds); its
// constants are not known from the code, so it holds none.
package selection

enum class SelectionMode(val value: Int)
