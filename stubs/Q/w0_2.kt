// Stand-in for an R8-merged Compose foundation state handle under its R8 name: it holds a state and its kind.
package Q

import androidx.compose.runtime.MutableState

class w0_2(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int)
