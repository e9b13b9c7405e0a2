/*
 * Draws a fixed themed icon for a text input, without a click callback. It reads the icon size,
 * icon margin and button padding from LocalDimens and the primary container colour from
 * LocalColors, then passes them all to IconView.
 */
package app.server

import androidx.compose.foundation.layout.RowScope as d0_2

import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.valtavo.onesvpn.R
import ui.components.IconView
import ui.icon.IconState

/** Icon content shown inside BaseTextInputWidget. */
object InputWidgetIcon : (d0_2, h0.s_2, Int) -> Unit {
    override fun invoke(scope: d0_2, composer: h0.s_2, changed: Int) {
        // Drawing is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
        // composer.A() returns true.
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            val c = AppTheme.LocalDimens
            val iconSize = (composer.j(c) as AppDimens).iconSize
            val iconMargin = (composer.j(c) as AppDimens).iconMargin
            val buttonPadding = (composer.j(c) as AppDimens).buttonPadding
            IconView(
                null,
                IconState(
                    R.drawable.ic_gb_find,
                    s1.f_2(iconMargin),
                    s1.f_2(iconSize),
                    s1.f_2(buttonPadding),
                ),
                (composer.j(AppTheme.LocalColors) as AppColors).getPrimaryContainer(),
                null,
                composer,
                0,
                9,
            )
        }
    }
}
