/*
 * Builds the light ColorScheme by passing 34 colour tokens by position, so the argument order
 * alone gives each token its role. Moving or dropping one entry shifts every role after it. The
 * locals name the tokens that fill many slots; the white background alone fills eight.
 */
package app.palette

import app.theme.ColorScheme
import app.theme.ColorTokens

/** The light palette, in the roles and order of the dark one that ProvideAppTheme builds. */
fun lightColors(): ColorScheme {
    val textPrimary = ColorTokens.NEAR_BLACK
    val textSecondary = ColorTokens.NEAR_BLACK_60
    val accentMuted = ColorTokens.SKY_BLUE
    val background = ColorTokens.WHITE
    val surface = ColorTokens.LIGHT_GREY
    val surfaceVariant = ColorTokens.GREY
    val divider = ColorTokens.NEAR_BLACK_15
    return ColorScheme(
        textPrimary, textPrimary, textSecondary, textPrimary, ColorTokens.NEAR_BLACK_30,
        ColorTokens.NEAR_BLACK_15, ColorTokens.BLUE, ColorTokens.DARK_BLUE, textPrimary, textSecondary,
        accentMuted, textSecondary, background, background, background,
        background, surface, background, surfaceVariant, ColorTokens.NEAR_BLACK_30,
        background, divider, ColorTokens.NEAR_BLACK_32, ColorTokens.NEAR_BLACK_60_VARIANT, background,
        ColorTokens.GREEN, background, background, divider, surface,
        ColorTokens.DARK_RED_80, background, ColorTokens.RED, surfaceVariant,
    )
}
