/*
 * Hands the app's colors, text styles, shapes and dimensions to a Compose subtree through four
 * static composition locals. ProvideAppTheme picks a palette from the dark flag and keeps one
 * remembered palette object updated from it. It then wraps content in a provider for all four
 * locals, and any read of them outside that provider fails at once.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.palette.lightColors

/**
 * The default calls error(), so reading any of these four locals with no ProvideAppTheme above
 * throws IllegalStateException.
 */
val LocalColors = staticCompositionLocalOf<ColorScheme> { error("No colors") }
val LocalTypography = staticCompositionLocalOf<AppTypography> { error("No typography") }
val LocalShapes = staticCompositionLocalOf<SizeTokens> { error("No shapes") }
val LocalDimens = staticCompositionLocalOf<AppDimens> { error("No dimens") }

@Composable
fun ProvideAppTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    colors: ColorScheme = if (isDark) {
        // The 34 arguments are positional, so their order must match ColorScheme's constructor,
        // and a reorder would swap colors without a compile error. This default is evaluated on
        // each composition, which is why the remembered copy below keeps a single object.
        ColorScheme(
            DarkTextPrimary, DarkTextPrimary, DarkTextSecondary, DarkTextPrimary, DarkTextTertiary,
            DarkTextDisabled, DarkAccent, DarkAccentPressed, DarkTextPrimary, DarkTextSecondary,
            DarkAccentMuted, DarkTextSecondary, DarkBackground, DarkBackground, DarkBackground,
            DarkBackgroundElevated, DarkSurface, DarkBackground, DarkSurfaceVariant, DarkBorder,
            DarkBackground, DarkDivider, DarkOverlay, DarkScrim, DarkBackground,
            DarkSuccess, DarkBackground, DarkBackground, DarkDivider, DarkSurface,
            DarkWarning, DarkBackground, DarkError, DarkSurfaceVariant,
        )
    } else {
        lightColors()
    },
    typography: AppTypography = AppTypography(),
    shapes: SizeTokens = remember { defaultShapes() },
    dimens: AppDimens = AppDimens(),
    content: @Composable () -> Unit,
) {
    // The palette is copied once per composition and then kept in sync with the passed colors.
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalDimens provides dimens,
    ) {
        content()
    }
}
