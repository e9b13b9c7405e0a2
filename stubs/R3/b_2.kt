// Stand-in for Navigation's back-stack-entry view model under its R8 name: b the entry's SavedStateHandle.
package R3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(@JvmField val b: SavedStateHandle) : ViewModel()
