/*
 * Draws one clickable server row. Theme values are read from the composer first, then the row lays
 * out the flag and the country text. An unlock subtitle is added when the row is disabled, and a
 * radio mark when it is selected. A tap anywhere on the row passes the row's own state to onClick.
 */
package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.server.ServerItemState
import app.theme.AppTheme
import com.valtavo.onesvpn.R
import h0.s_2

/**
 * A server row as the compiled list bodies call it: the flag and the country, the selected server marked; a click
 * hands the row's state to [onClick] (a locked row says that Premium unlocks it).
 */
fun ServerItem(modifier: Modifier?, state: ServerItemState, onClick: (Any?) -> Any?, composer: s_2, changed: Int) {
    // Colors, typography and dimens come from the composer passed in, before composer.call lays
    // out the row.
    val colors = AppTheme.colors(composer)
    val typography = AppTheme.typography(composer)
    val dimens = AppTheme.dimens(composer)
    composer.call {
        // clickable comes before padding, so the padded area is part of the touch target; a
        // disabled row still clicks and hands its state on.
        Row(
            (modifier ?: Modifier)
                .fillMaxWidth()
                .clickable { onClick(state) }
                .padding(horizontal = dimens.horizontalPadding.dp, vertical = dimens.rowItemSpacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(state.flagEmoji, style = typography.flagEmoji)
            Spacer(Modifier.width(dimens.rowItemSpacing.dp))
            // weight(1f) lets the text column take the space left between the flag and the radio.
            Column(Modifier.weight(1f)) {
                // Theme colors are Long values reinterpreted as Compose's packed ULong color bits.
                Text(state.country, color = Color(colors.getPrimary().toULong()), style = typography.body2)
                if (!state.enabled) {
                    Text(
                        stringResource(R.string.server_zone_unlock_location_subtitle_st),
                        color = Color(colors.getPrimaryContainer().toULong()),
                        style = typography.body3,
                    )
                }
            }
            // onClick = null makes the radio display-only, leaving taps to the row; unselected
            // rows show no radio at all.
            if (state.selected) RadioButton(selected = true, onClick = null)
        }
    }
}
