/*
 * Gives call sites that hold a composer explicit access to the theme's values. colors, dimens and
 * typography delegate to AppTheme, and shapes reads AppTheme.LocalShapes through the composer.
 * icon and clickableModifier pass every argument, including the changed and defaults bit fields,
 * straight to IconView and AppTheme.clickable.
 */
package design

import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.ColorScheme
import app.theme.SizeTokens
import h0.s_2
import ui.components.IconView
import ui.icon.IconState

/**
 * The app theme as the promo card and its rows read it: the provided palette, sizes, text styles and shapes, the
 * theme's icon and its clickable modifier.
 */
object Theme {
    @JvmStatic
    fun colors(composer: s_2): ColorScheme = AppTheme.colors(composer)

    @JvmStatic
    fun dimens(composer: s_2): AppDimens = AppTheme.dimens(composer)

    @JvmStatic
    fun typography(composer: s_2): AppTypography = AppTheme.typography(composer)

    /**
     * Throws ClassCastException if the provided value is not SizeTokens.
     */
    @JvmStatic
    fun shapes(composer: s_2): SizeTokens = composer.j(AppTheme.LocalShapes) as SizeTokens

    /** The theme's icon: [state]'s image tinted with [tint] (bit 4 of [defaults] leaves it untinted). */
    @JvmStatic
    fun icon(modifier: Modifier?, state: IconState, tint: Long, onClick: (() -> Unit)?, composer: s_2, changed: Int, defaults: Int) =
        IconView(modifier, state, tint, onClick, composer, changed, defaults)

    /** The theme's clickable modifier; a press shows a ripple when [indication] is true. */
    @JvmStatic
    fun clickableModifier(
        modifier: Modifier,
        enabled: Boolean,
        indication: Boolean,
        onClick: () -> Any?,
        composer: s_2,
        changed: Int,
        defaults: Int,
    ): Modifier = AppTheme.clickable(modifier, enabled, indication, { onClick() }, composer, changed, defaults)
}
