// Stands for constraintlayout-compose's ConstrainedLayoutReference around the real one, with its anchors under
// their R8 names: c start, d top, e end, f bottom.
package x1

import androidx.constraintlayout.compose.ConstrainedLayoutReference

class g_2(@JvmField val ref: ConstrainedLayoutReference) {
    @JvmField
    val c = ref.start

    @JvmField
    val d = ref.top

    @JvmField
    val e = ref.end

    @JvmField
    val f = ref.bottom
}
