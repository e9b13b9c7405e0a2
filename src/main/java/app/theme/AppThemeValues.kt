package app.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import h0.s_2

/** The theme's current values as the compiled screen bodies read them, each from its composition local. */
object AppTheme {
    @JvmStatic
    fun colors(composer: s_2): ColorScheme = composer.j(LocalColors) as ColorScheme

    @JvmStatic
    fun typography(composer: s_2): AppTypography = composer.j(LocalTypography) as AppTypography

    @JvmStatic
    fun dimens(composer: s_2): AppDimens = composer.j(LocalDimens) as AppDimens

    /** A clickable modifier; without [indication] a press shows no ripple. */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        enabled: Boolean,
        indication: Boolean,
        onClick: () -> Unit,
        composer: s_2,
        changed: Int,
        defaults: Int,
    ): Modifier {
        if (indication) return modifier.clickable(enabled = enabled, onClick = onClick)
        val interactionSource = composer.call { remember { MutableInteractionSource() } }
        return modifier.clickable(interactionSource, null, enabled, onClick = onClick)
    }
}
