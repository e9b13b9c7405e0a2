// Stands for Material Components' corner treatment under its R8 name: the type of H7.l_2 (rounded) and H7.e_2 (cut).
// Its static members stand for the app theme's object under the same R8 name, as the compiled option row
// (app/core/tasks/ExpandableItem.kt) reads it, handed on to app.theme's AppTheme: r the text styles (o the title,
// i the smaller body text), m the palette (h() the secondary text, i() the accent; A the border, B and C the accent,
// as states), o the sizes (z0 the extra small spacing, D0 the border width, A0/B0 the indicator dot's size and corner,
// C0/E0 its ring's size and corner).
package z8

import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.ColorScheme
import h0.s_2

open class b0_2 {
    class Typography(theme: AppTypography) {
        @JvmField val o = theme.title
        @JvmField val i = theme.bodySmall
    }

    class Palette(private val theme: ColorScheme) {
        @JvmField val A = theme.shadow
        @JvmField val B = theme.tertiary
        @JvmField val C = theme.tertiary

        fun h(): Long = theme.textSecondary()

        fun i(): Long = theme.accent()
    }

    class Sizes(theme: AppDimens) {
        @JvmField val z0 = theme.spacingExtraSmall
        @JvmField val A0 = theme.indicatorDotSize
        @JvmField val B0 = theme.indicatorDotRadius
        @JvmField val C0 = theme.indicatorRingSize
        @JvmField val D0 = theme.borderWidth
        @JvmField val E0 = theme.indicatorRingRadius
    }

    companion object {
        @JvmStatic
        fun r(composer: s_2): Typography = Typography(AppTheme.typography(composer))

        @JvmStatic
        fun m(composer: s_2): Palette = Palette(AppTheme.colors(composer))

        @JvmStatic
        fun o(composer: s_2): Sizes = Sizes(AppTheme.dimens(composer))
    }
}
