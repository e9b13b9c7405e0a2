/*
 * Bridges the theme's composition locals to two kinds of caller. AppTheme re-exports the locals,
 * and gives Kotlin composables getters that read them. For callers that pass an s_2, it has static
 * readers that cast what composer.j returns for each local. It also has a clickable helper that
 * can turn off the ripple. Its ProvideAppTheme wrapper fills missing theme values with defaults
 * before calling the theme's own provider. defaultShapes supplies the corner radii when no shapes
 * are passed.
 */
package app.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import h0.s_2

/** The theme's shapes: corner radii of 8, 12, 16 and 24 dp. */
fun defaultShapes(): SizeTokens = SizeTokens(8f, 12f, 16f, 24f)

/** The palette under the name the screen bodies cast the colors local to. */
typealias AppColors = ColorScheme

/** The theme's current values as the compiled screen bodies read them, each from its composition local. */
object AppTheme {
    /**
     * JvmField makes each local a static field that Java callers read directly.
     */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<ColorScheme> = app.theme.LocalColors

    @JvmField
    val LocalDimens: ProvidableCompositionLocal<AppDimens> = app.theme.LocalDimens

    @JvmField
    val LocalTypography: ProvidableCompositionLocal<AppTypography> = app.theme.LocalTypography

    /** The provided palette, sizes, shapes and text styles, as the Kotlin composables read them. */
    val colors: ColorScheme
        /**
         * Read on each composition, so it follows the nearest provider of the palette.
         */
        @Composable get() = LocalColors.current

    val dimens: AppDimens
        @Composable get() = LocalDimens.current

    val shapes: SizeTokens
        @Composable get() = app.theme.LocalShapes.current

    val typography: AppTypography
        @Composable get() = LocalTypography.current

    @JvmField
    val LocalShapes: ProvidableCompositionLocal<SizeTokens> = app.theme.LocalShapes

    /**
     * The value held by the local must be a ColorScheme, or the cast throws a ClassCastException.
     */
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
        // With indication on, the default clickable overload supplies the ripple.
        if (indication) return modifier.clickable(enabled = enabled, onClick = onClick)
        // remember keeps a single interaction source across recompositions. Passing null as the
        // indication below shows no press effect.
        val interactionSource = composer.call { remember { MutableInteractionSource() } }
        return modifier.clickable(interactionSource, null, enabled, onClick = onClick)
    }

    /**
     * ProvideAppTheme as the compiled Java screen bodies call it: a null argument takes the theme's default, and
     * [content] is their keyed composable body.
     */
    @JvmStatic
    fun ProvideAppTheme(
        isDark: Boolean,
        colors: ColorScheme?,
        typography: AppTypography?,
        shapes: SizeTokens?,
        dimens: AppDimens?,
        content: Any,
        composer: s_2,
        changed: Int,
    ) {
        // content arrives untyped. It must be a two-argument function, or the cast throws here.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Any?
        composer.call {
            val themeTypography = typography ?: AppTypography()
            // The default shapes are remembered, so the same object survives recompositions.
            // Default typography and dimens are rebuilt each time as equal data classes.
            val themeShapes = shapes ?: remember { defaultShapes() }
            val themeDimens = dimens ?: AppDimens()
            // Without colors, the provider is called without a colors argument, so its own default
            // palette applies.
            if (colors == null) {
                app.theme.ProvideAppTheme(isDark, typography = themeTypography, shapes = themeShapes, dimens = themeDimens) {
                    // The body gets the current composer and 0 as its changed flags.
                    body(currentComposer, 0)
                }
            } else {
                app.theme.ProvideAppTheme(isDark, colors, themeTypography, themeShapes, themeDimens) { body(currentComposer, 0) }
            }
        }
    }
}
