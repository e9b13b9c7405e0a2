/*
 * Named roles of the dark palette, each bound to a colour token. Several roles share a token:
 * DarkTextTertiary and DarkBorder are both WHITE_30, and DarkTextDisabled and DarkDivider are both
 * WHITE_15.
 */
package app.theme

// The dark palette's roles, from the color tokens.
val DarkTextPrimary = ColorTokens.WHITE
val DarkTextSecondary = ColorTokens.WHITE_60
val DarkTextTertiary = ColorTokens.WHITE_30
val DarkTextDisabled = ColorTokens.WHITE_15
val DarkAccent = ColorTokens.SKY_BLUE
val DarkAccentPressed = ColorTokens.BRIGHT_BLUE
val DarkAccentMuted = ColorTokens.DARK_BLUE
val DarkBackground = ColorTokens.NEAR_BLACK
val DarkBackgroundElevated = ColorTokens.NEAR_BLACK_60_VARIANT
val DarkSurface = ColorTokens.SLATE
val DarkSurfaceVariant = ColorTokens.GREY_80
val DarkBorder = ColorTokens.WHITE_30
val DarkDivider = ColorTokens.WHITE_15
val DarkOverlay = ColorTokens.NEAR_BLACK_32
val DarkScrim = ColorTokens.NEAR_BLACK_60
val DarkSuccess = ColorTokens.GREEN
val DarkWarning = ColorTokens.DARK_RED_80
val DarkError = ColorTokens.RED
