/*
 * Draws a dialog's button as a filled or outlined Material 3 button that holds plain text.
 */
package dialogs

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import h0.s_2

/** A dialog's buttons as the compiled dialog content calls them. */
object DialogButtons {
    /**
     * One of a dialog's buttons showing [text]: filled when it is the [primary] (confirming) one, else outlined
     * (bit 4 of [defaults] leaves [primary] false); [onClick] runs on a tap.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DialogButton(modifier: Modifier, text: String, primary: Boolean, onClick: () -> Any?, composer: s_2, changed: Int, defaults: Int) =
        composer.call {
            // For example, primary true with defaults 4 still gives an outlined button, while
            // defaults 0 gives a filled one.
            if (primary && defaults and 4 == 0) {
                Button({ onClick() }, modifier) { Text(text) }
            } else {
                OutlinedButton({ onClick() }, modifier) { Text(text) }
            }
        }
}
