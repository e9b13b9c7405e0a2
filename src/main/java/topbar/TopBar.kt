/*
 * Stretches the app toolbar across the given width for the home screen.
 */
package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.toolbar.ToolbarContent
import h0.s_2

/**
 * The home screen's top bar as its compiled body calls it: the app's toolbar (the menu button that opens the drawer,
 * the logo and title, the personal-server button), across the width at [modifier]'s place.
 */
object TopBar {
    @JvmStatic
    fun Content(modifier: Modifier, onMenuClick: () -> Unit, onPersonalServerClick: () -> Unit, composer: s_2, changed: Int) =
        composer.call {
            // propagateMinConstraints passes the Box's minimum size to the toolbar, so in a 360 dp
            // wide row it is measured at least 360 dp wide.
            Box(modifier.fillMaxWidth(), propagateMinConstraints = true) { ToolbarContent(onMenuClick, onPersonalServerClick) }
        }
}
