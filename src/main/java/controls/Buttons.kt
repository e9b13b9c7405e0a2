/*
 * Draws the app's button from a ButtonState, choosing one of three Material 3 button kinds by
 * style. All three share one content lambda, so the icon and text look the same in each.
 */
package controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.buttons.ButtonState
import app.buttons.ButtonStyle
import h0.s_2

/** The app's buttons as the compiled cards call them. */
object Buttons {
    /**
     * A button showing [state]: its text after its icon, enabled as the state says, filled for a primary button,
     * outlined for a secondary one and plain for a tertiary one; [onClick] runs on a tap (bit 1 of [defaults] leaves
     * the modifier empty).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AppButton(modifier: Modifier?, state: ButtonState, onClick: () -> Any?, composer: s_2, changed: Int, defaults: Int) =
        composer.call {
            // A null modifier also falls back to the empty Modifier, so callers may omit it either
            // way.
            val buttonModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
            // When there is an icon, it comes first at 18 dp with an 8 dp gap; with no icon, only
            // the text shows.
            val content: @Composable RowScope.() -> Unit = {
                state.icon?.let { icon ->
                    Image(painterResource(icon.iconResId), null, Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(state.text)
            }
            // A when over an enum used as a statement must be exhaustive, so a new ButtonStyle
            // needs a branch here.
            when (state.buttonStyle) {
                // onClick is wrapped because its result is discarded; the Material buttons take a
                // Unit callback.
                ButtonStyle.PRIMARY -> Button({ onClick() }, buttonModifier, state.isEnabled, content = content)
                ButtonStyle.SECONDARY -> OutlinedButton({ onClick() }, buttonModifier, state.isEnabled, content = content)
                ButtonStyle.TERTIARY -> TextButton({ onClick() }, buttonModifier, state.isEnabled, content = content)
            }
        }
}
