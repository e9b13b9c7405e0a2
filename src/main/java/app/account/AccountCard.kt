/*
 * A Material card that fills its width and runs onClick on tap. It stacks two resource strings
 * with the theme's item spacing, the first in the header style and both in the primary text color.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.colors
import app.theme.dimens
import app.theme.header
import app.theme.itemSpacing
import app.theme.primaryText
import app.theme.typography

/** The drawer's account card: a title and the plan below it (string ids), tapped to run [onClick]. */
@Composable
fun AccountCard(modifier: Modifier, titleRes: Int, subtitleRes: Int, onClick: () -> Unit) {
    // The caller's modifier is applied first and full width is added after it, so placement set by
    // the caller is kept.
    Card(onClick, modifier.fillMaxWidth()) {
        Column(Modifier.padding(dimens().itemSpacing)) {
            Text(stringResource(titleRes), color = colors().primaryText, style = typography().header)
            Text(stringResource(subtitleRes), color = colors().primaryText)
        }
    }
}
