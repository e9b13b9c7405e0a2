/*
 * Shorthand readers over the provided theme. The composable functions return the current locals.
 * The extension properties map each screen's roles onto palette, typography and size entries,
 * turning Float sizes into Dp and packed colour values into Compose Color.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The provided theme's palette, sizes and text styles, as the Kotlin composables read them. */
@Composable
fun colors(): ColorScheme = LocalColors.current

@Composable
fun dimens(): AppDimens = LocalDimens.current

@Composable
fun typography(): AppTypography = LocalTypography.current

/** The primary text colour: the palette's first entry. */
val ColorScheme.primaryText: Color get() = Color(getPrimary().toULong())

/** The drawer header's title. */
val AppTypography.header: TextStyle get() = title2SemiBold

/** The drawer's sizes, taken from the theme's: the header's padding, its logo and the gap below it, the entries' spacing. */
val AppDimens.headerPadding: Dp get() = headerSpacing.dp
/**
 * Height and width both come from logoSize, so the logo stays square: 120.dp by 120.dp with the
 * defaults.
 */
val AppDimens.logoHeight: Dp get() = logoSize.dp
val AppDimens.logoWidth: Dp get() = logoSize.dp
val AppDimens.logoSpacing: Dp get() = rowItemSpacing.dp
val AppDimens.itemSpacing: Dp get() = horizontalPadding.dp

/** The toolbar's title: the primary text colour. */
val ColorScheme.title: Color get() = primaryText

/**
 * The personal server's page, by the palette's role colours (ColorScheme's role methods): the primary and secondary
 * text, the border, the divider, the text on the accent (the background's colour); the hint text (the tertiary text colour)
 * and the rows' icon tint (the secondary text colour) as states of the palette's colours.
 */
val ColorScheme.textPrimary: Color get() = primaryText
val ColorScheme.textSecondary: Color get() = Color(textSecondary().toULong())
val ColorScheme.border: Color get() = Color(border().toULong())
val ColorScheme.divider: Color get() = Color(divider().toULong())
val ColorScheme.onAccent: Color get() = Color(background().toULong())
/**
 * Each read of this property builds a new derived state that wraps the tertiary colour.
 */
val ColorScheme.hintText: State<Color> get() = derivedStateOf { Color(textTertiary().toULong()) }
/**
 * The value of onSurface must be a graphics.Color for the cast to pass before toCompose converts
 * it.
 */
val ColorScheme.iconTint: State<Color> get() = derivedStateOf { (onSurface.value as graphics.Color).toCompose() }

/** The personal server's page: the side padding, the gaps below texts, between sections and after an icon, a button's height. */
val AppDimens.contentPadding: Dp get() = horizontalPadding.dp
val AppDimens.textSpacing: Dp get() = bodySpacing.dp
val AppDimens.sectionSpacing: Dp get() = headerSpacing.dp
val AppDimens.iconSpacing: Dp get() = rowItemSpacing.dp
/**
 * With the defaults, actionButtonHeight of 56f gives 56.dp.
 */
val AppDimens.buttonHeight: Dp get() = actionButtonHeight.dp
