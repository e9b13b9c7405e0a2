/*
 * Lays out one row as tall as an icon button. The row holds the navigation icon, or a gap as wide
 * as the side padding when there is no icon. After it comes the title in the title colour and
 * style.
 */
package app.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon.IconButtonStyle
import app.theme.colors
import app.theme.dimens
import app.theme.title
import app.theme.typography
import app.ui.ToolbarIconButton
import com.valtavo.onesvpn.R

/** A screen's toolbar: the navigation icon of [toolbarState] (back runs [onNavigationClick]) and its title. */
@Composable
fun TopBar(toolbarState: ToolbarState, onNavigationClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(dimens().iconButtonSize.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null style gives a spacer instead of a button, so the title still keeps off the edge
        // and onNavigationClick is never called.
        when (toolbarState.iconStyle) {
            IconStyle.BACK -> ToolbarIconButton(Modifier, IconButtonStyle(R.drawable.ic_back), onNavigationClick)
            null -> Spacer(Modifier.width(dimens().horizontalPadding.dp))
        }
        // weight(1f) gives the title all the width left after the icon or the spacer.
        Text(toolbarState.title, Modifier.weight(1f), color = colors().title, style = typography().title)
    }
}
