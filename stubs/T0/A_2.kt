// Stand-in for Compose UI's SubcomposeLayout NodeState under its R8 name (internal to the library): g is the
// state telling whether the node's content is active.
package T0

import androidx.compose.runtime.State

class A_2(@JvmField val g: State<Boolean>)
