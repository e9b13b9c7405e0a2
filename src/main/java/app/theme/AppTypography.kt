/*
 * Holds the app's text scale as a data class whose defaults pair Normal weight with
 * RegularFontFamily and SemiBold with SemiBoldFontFamily. Role names such as caption or button are
 * getters that point into the scale. They sit outside equals() and copy() and follow whatever the
 * base styles hold. ProvideAppTheme hands one instance down through LocalTypography.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The sixteen constructor styles are what equals(), hashCode() and copy() compare and copy. By
 * default body1 equals title2 (20.sp, Normal, line height 20.sp), and body1SemiBold equals
 * title2SemiBold. Each is still its own property, so copy(body1 = x) leaves title2 unchanged.
 */
data class AppTypography(
    val title1: TextStyle = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 22.sp),
    val title1SemiBold: TextStyle = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 22.sp),
    val title2: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 20.sp),
    val title2SemiBold: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 20.sp),
    val title3: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 22.sp),
    val title3SemiBold: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 22.sp),
    val body1: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 20.sp),
    val body1SemiBold: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 20.sp),
    val body2: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 20.sp),
    val body2SemiBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 20.sp),
    val body3: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 18.sp),
    val body3SemiBold: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 18.sp),
    val label1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 22.sp),
    val label1SemiBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 22.sp),
    val flagEmoji: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = RegularFontFamily, lineHeight = 33.sp),
    val timerLabel: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = SemiBoldFontFamily, lineHeight = 20.sp),
) {
    /** The toolbar's and the dialogs' titles: the third title size. */
    val title: TextStyle get() = title3SemiBold

    /** The personal server's page: its body text, caption and button label. */
    val body: TextStyle get() = body2
    // caption and bodySmall both return body3 (13.sp, 18.sp line height), so copy(body3 = x)
    // changes both of them.
    val caption: TextStyle get() = body3
    // The button label is the SemiBold twin of label below: both are 16.sp with a 22.sp line
    // height.
    val button: TextStyle get() = label1SemiBold

    /** The cards' texts: the headline (the first title size), the smaller body and a row's label. */
    val headline: TextStyle get() = title1SemiBold
    val bodySmall: TextStyle get() = body3
    // label is the Normal-weight label1, the plain counterpart of button.
    val label: TextStyle get() = label1
}
