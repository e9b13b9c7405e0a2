/*
 * Only text is required; the defaults give an enabled primary button with no icon.
 */
package app.buttons

import ui.icon.IconState

/** A button as a screen shows it. */
data class ButtonState(
    val text: String,
    val icon: IconState? = null,
    val buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    val isEnabled: Boolean = true,
)

enum class ButtonStyle { PRIMARY, SECONDARY, TERTIARY }
