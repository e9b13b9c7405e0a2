package app.theme

import androidx.compose.runtime.Composable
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
val AppDimens.logoHeight: Dp get() = logoSize.dp
val AppDimens.logoWidth: Dp get() = logoSize.dp
val AppDimens.logoSpacing: Dp get() = rowItemSpacing.dp
val AppDimens.itemSpacing: Dp get() = horizontalPadding.dp

/** The toolbar's title: the primary text colour, in the third title size. */
val ColorScheme.title: Color get() = primaryText
val AppTypography.title: TextStyle get() = title3SemiBold
