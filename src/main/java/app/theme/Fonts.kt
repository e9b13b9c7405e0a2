/*
 * Both families are the platform default, so the two styles differ only in the weight each
 * TextStyle sets.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily

// The app ships no text font (res/font holds only the toolbar icon fonts), so both weights use the platform family.
val RegularFontFamily: FontFamily = FontFamily.Default
val SemiBoldFontFamily: FontFamily = FontFamily.Default
