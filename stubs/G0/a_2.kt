// Stand-in for Material's R8-renamed ripple StateLayer: the interactions it shows (e), the one on top (f),
// its alpha, and c, run when a new interaction takes the top; called members only.
package G0

import androidx.compose.foundation.interaction.Interaction

class a_2(@JvmField val q: Boolean, @JvmField val t: Any?) {
    @JvmField val e = ArrayList<Interaction>()
    @JvmField var f: Interaction? = null
    @JvmField var alpha = 0f
    @JvmField var changes = 0
    @JvmField val c: e0.h_2 = { changes++ }
}
