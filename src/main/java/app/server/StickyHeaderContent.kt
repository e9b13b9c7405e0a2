/*
 * Renders a lazy-list header showing a title followed by a server count in parentheses. The count
 * comes from the free list for variant 0 and from the premium list for any other variant. state
 * must be Loaded with FreeState data, or the casts throw.
 */
package app.server

import app.core.CloseableUtils
import com.valtavo.onesvpn.R
import uistate.Loaded
import uistate.UiState
import androidx.compose.foundation.lazy.LazyItemScope

/** Sticky header of a server group; [variant] selects the group. */
class StickyHeaderContent(
    val state: UiState,
    val variant: Int,
) : (LazyItemScope, Int, h0.s_2, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: h0.s_2,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // Drawing is skipped only when bit 0x80 of changed is set, bit 0x01 is clear and
                // composer.A() returns true. With 2 free servers, the header text ends in " (2)".
                if ((changed and 0x81) == 128 && composer.A()) {
                    composer.R()
                } else {
                    val size = ((state as Loaded).data as FreeState).freeServers.size
                    CloseableUtils.Header(null, G4.x_2.C(R.string.settings_dashboard_shortcuts_title, composer) + " (" + size + ")", composer, 0)
                }
            }

            else -> {
                if ((changed and 0x81) == 128 && composer.A()) {
                    composer.R()
                } else {
                    val size = ((state as Loaded).data as FreeState).premiumServers.size
                    CloseableUtils.Header(null, G4.x_2.C(2132017932, composer) + " (" + size + ")", composer, 0)
                }
            }
        }
    }
}
