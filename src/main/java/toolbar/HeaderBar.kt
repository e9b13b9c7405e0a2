/*
 * Draws a header row in which the title takes all leftover width and the trailing icon comes from
 * the model's HeaderIcon. Colours, title style and padding are read from AppTheme with the
 * caller's composer before the row is laid out.
 */
package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.valtavo.onesvpn.R
import h0.s_2
import header.HeaderIcon
import header.HeaderModel
import ui.components.IconView
import ui.icon.IconState

/** A sheet's header bar: the title, and the close icon that runs [onIconClick]. */
object HeaderBar {
    /** As the compiled bodies call it; bit 1 of [defaults] leaves the modifier empty. */
    @JvmStatic
    fun draw(
        modifier: Modifier?,
        model: HeaderModel,
        onIconClick: () -> Unit,
        endContent: Any?,
        composer: s_2,
        changed: Int,
        defaults: Int,
    ) {
        val colors = AppTheme.colors(composer)
        val style = AppTheme.typography(composer).title3SemiBold
        val dimens = AppTheme.dimens(composer)
        composer.call {
            // (defaults and 1) binds before !=, and || binds last. So the plain Modifier is used
            // when the lowest bit is set or no modifier came. For example, defaults 3 gives 3 and
            // 1 = 1 and drops the modifier, while defaults 2 keeps it.
            Row(
                (if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the title fill the remaining space, which pushes the icon to
                // the row's end.
                Text(model.title, Modifier.weight(1f), color = Color(colors.getPrimary().toULong()), style = style)
                when (model.icon) {
                    HeaderIcon.CLOSE -> IconView(
                        null,
                        IconState(R.drawable.ic_close),
                        colors.getPrimary(),
                        onIconClick,
                        s_2(currentComposer),
                        0,
                        1,
                    )
                }
            }
        }
    }
}
