// Stand-in for an R8-merged saved-state provider of Navigation: kind 0 the controller's state, kind 1 the host
// fragment's graph id; this stand-in saves an empty bundle for both.
package Q3

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class j_2(@JvmField val target: Any?, @JvmField val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = Bundle()
}
