/*
 * Gives the app theme's types extra names. Colors and ThemeColors are the same ColorScheme, so
 * either cast works.
 */
package theme

/** The app theme's locals and values under the names the server sheet's body reads them by. */
typealias ThemeLocals = app.theme.AppTheme

typealias Dimens = app.theme.AppDimens

typealias Colors = app.theme.ColorScheme

/** The palette and the shapes under the names the promo card casts the theme's locals to. */
typealias ThemeColors = app.theme.ColorScheme

typealias ThemeShapes = app.theme.SizeTokens
