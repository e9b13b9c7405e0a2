/*
 * Draws a support card: a box holding a column with a title, a body text and a spacer, plus a
 * second column of buttons positioned inside the box. The body is an annotated string in which
 * every occurrence of the link text calls onLinkClick and the listed phrases get a style.
 * showSecondaryAction both adds the second button and enlarges the spacer. Each of the three
 * layout nodes is opened with composer.a0() followed by the same setter sequence. The three
 * composer.p(true) calls close them: the column first, then the buttons, then the box.
 */
package app.support

import androidx.compose.ui.Modifier
import K.h0_2
import androidx.compose.ui.layout.MeasurePolicy
import app.buttons.ButtonState as ButtonConfig
import app.buttons.ButtonStyle
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme.colors
import app.theme.AppTheme.dimens
import app.theme.AppTheme.typography
import app.theme.AppTypography
import app.theme.LocalColors
import app.theme.LocalDimens
import app.theme.LocalTypography
import app.theme.contentPadding
import app.ui.X_2
import controls.Buttons.AppButton
import g1.E_2
import g1.K_2
import g1.M_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.layout.ColumnScope

class SupportCardContent(
    val onLinkClick: () -> Unit,
    val showSecondaryAction: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
) : Function3<ColumnScope, h0.s_2, Int, Unit> {
    override fun invoke(
        receiver: ColumnScope,
        composer: h0.s_2,
        changed: Int,
    ) {
        // The body runs unless changed and 0x11 is 16 and composer.A() returns true. A changed
        // value of 0x11 gives 17 and always draws; 0x10 depends on composer.A(); the else branch
        // calls composer.R().
        if ((changed and 0x11) != 16 || !composer.A()) {
            val modifier = w0.m_2.a
            val fillWidth: Modifier = h0_2.c
            val dimensLocal: CompositionLocal<*> = LocalDimens
            val cardModifier = K.c_2.l(K.c_2.j(fillWidth), (composer.j(dimensLocal) as AppDimens).contentPadding.value)
            val boxPolicy: MeasurePolicy = K.q_2.d(w0.c_2.b, false)
            val boxHash = composer.T.hashCode()
            val boxLocals: CompositionLocalMap = composer.l()
            val boxModifier = w0.a_2.c(composer, cardModifier)
            val nodeFactory = V0.f_2.b
            composer.a0()
            // composer.S chooses between composer.k(nodeFactory) and composer.k0(); the same
            // choice repeats for the column and the buttons.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = V0.f_2.e
            // Measure policy, locals, hash, the materialized step and the modifier are applied in
            // this order for each of the three nodes.
            h0.i_2.z(setMeasurePolicy, composer, boxPolicy)
            val setLocals = V0.f_2.d
            h0.i_2.z(setLocals, composer, boxLocals)
            val setHash = V0.f_2.f
            h0.i_2.r(composer, boxHash, setHash)
            val applyMaterialized = V0.f_2.g
            h0.i_2.v(composer, applyMaterialized)
            val setModifier = V0.f_2.c
            h0.i_2.z(setModifier, composer, boxModifier)

            val boxScope = K.u_2.a
            val columnModifier = E.z_2.s(fillWidth, E.z_2.p(composer))
            val arrangement = K.i_2.c
            val startAlignment = w0.c_2.m
            val columnPolicy = K.v_2.a(arrangement, startAlignment, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals: CompositionLocalMap = composer.l()
            val columnMaterialized = w0.a_2.c(composer, columnModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            h0.i_2.z(setMeasurePolicy, composer, columnPolicy)
            h0.i_2.z(setLocals, composer, columnLocals)
            h0.i_2.r(composer, columnHash, setHash)
            h0.i_2.v(composer, applyMaterialized)
            h0.i_2.z(setModifier, composer, columnMaterialized)

            val fillMaxWidth: Modifier = h0_2.a
            val title = G4.x_2.C(2132017953, composer)
            val titleStyle = M_2.a(
                (composer.j(LocalTypography) as AppTypography).title,
                0L,
                A5.x_2.f0(21),
                null,
                null,
                null,
                0,
                A5.x_2.f0(21),
                null,
                16646141
            )
            val colorsLocal: CompositionLocal<*> = LocalColors
            X_2.a(
                title,
                fillMaxWidth,
                (composer.j(colorsLocal) as AppColors).textPrimary(),
                0L,
                0L,
                r1.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                48,
                0,
                130040
            )
            K.c_2.b(composer, h0_2.b(modifier, (composer.j(dimensLocal) as AppDimens).spacingLarge))

            val text = G4.x_2.C(2132017952, composer)
            val link = G4.x_2.C(2132017951, composer)
            val linkColor = (composer.j(colorsLocal) as AppColors).link
            val builder = g1.d_2()
            // Every occurrence of the link text becomes a clickable "telegram_link" annotation.
            var index: Int
            var start = 0
            // Example: for the text "ab LINK cd" with link "LINK", the loop appends "ab ", calls
            // builder.e, appends "LINK", calls builder.d, and moves start to 4 + 3 = 7; the next
            // search finds nothing, so " cd" is appended.
            while (start < text.length) {
                index = text.indexOf(link, start)
                // With no further match, the rest of the text is appended and the loop ends. A
                // match at the very end leaves start equal to text.length, which ends the loop
                // with nothing left to add.
                if (index == -1) {
                    builder.b(text.substring(start))
                    break
                }
                builder.b(text.substring(start, index))
                val linkStyle = E_2(
                    linkColor, 0L, k1.t_2.i, null, null, null, null, 0L, null, null, null, 0L, r1.l_2.c, null, 61434
                )
                val styles = K_2(linkStyle, null, null, null)
                val pushed = builder.e(g1.k_2("telegram_link", styles) { onLinkClick() })
                // Because builder.d(pushed) sits in finally, it follows builder.e even if
                // builder.b(link) throws.
                try {
                    builder.b(link)
                } finally {
                    builder.d(pushed)
                }
                // Resuming after the matched link keeps the same occurrence from being found
                // again.
                start = link.length + index
            }
            // Highlighted phrases of the support text.
            for (phrase in listOf(
                "1. \u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f",
                "2. \u041e\u0442\u0437\u044b\u0432\u044b \u0432 Google Play",
                "3. \u201c\u0412\u0447\u0435\u0440\u0430 \u0440\u0430\u0431\u043e\u0442\u0430\u043b\u043e \u2014 \u0441\u0435\u0433\u043e\u0434\u043d\u044f \u043d\u0435\u0442\u201d",
                "\u041a\u0443\u0434\u0430 \u0441 \u044d\u043c\u043e\u0446\u0438\u044f\u043c\u0438:",
                "\u0424\u0438\u043d\u0430\u043b",
                "\u043d\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u044f\u0439\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                "\u0415\u0441\u043b\u0438 \u0443 \u0432\u0430\u0441 \u043d\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0434\u043d\u0435\u0439"
            )) {
                // Only the first occurrence of each phrase gets boldStyle, and absent phrases are
                // skipped. The offsets fit the built string because the loop above appends the
                // text's pieces and the link unchanged and in order.
                val phraseStart = text.indexOf(phrase)
                if (phraseStart >= 0) {
                    val boldStyle = E_2(
                        0L, 0L, k1.t_2.i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531
                    )
                    val phraseEnd = phrase.length + phraseStart
                    builder.d.add(g1.c_2(boldStyle, phraseStart, phraseEnd, 8))
                }
            }
            val annotated = builder.f()
            val bodyStyle = M_2.a(
                typography(composer).body,
                0L,
                A5.x_2.f0(17),
                null,
                null,
                null,
                0,
                A5.x_2.f0(21),
                null,
                16646141
            )
            X_2.b(
                annotated,
                fillMaxWidth,
                colors(composer).textPrimary(),
                0L,
                0L,
                r1.k_2(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                bodyStyle,
                composer,
                48,
                261112
            )
            // Room below the text for the buttons drawn over the bottom of the card.
            val buttonsSpace = dimens(composer).spacingLarge + dimens(composer).spacingSmall
            // With, say, spacingLarge 24, spacingSmall 8 and spacingMedium 16, the spacer is 32
            // high without the secondary action and 32 + 16 + 8 = 56 with it.
            K.c_2.b(
                composer,
                h0_2.b(
                    modifier,
                    buttonsSpace + if (showSecondaryAction) dimens(composer).spacingMedium + dimens(composer).spacingSmall else 0f
                )
            )
            // Closes the column node before the buttons node opens, so the buttons are placed in
            // the box next to the column, not inside it.
            composer.p(true)

            // The buttons column is positioned through boxScope.a with w0.c_2.i and padded by
            // contentPadding.
            val buttonsModifier = K.c_2.n(boxScope.a(h0_2.a, w0.c_2.i), dimens(composer).contentPadding.value, 0.0f, 2)
            val buttonsPolicy = K.v_2.a(K.i_2.c, startAlignment, composer, 0)
            val buttonsHash = composer.T.hashCode()
            val buttonsLocals: CompositionLocalMap = composer.l()
            val buttonsMaterialized = w0.a_2.c(composer, buttonsModifier)
            val buttonsFactory = V0.f_2.b
            composer.a0()
            if (composer.S) {
                composer.k(buttonsFactory)
            } else {
                composer.k0()
            }
            h0.i_2.z(V0.f_2.e, composer, buttonsPolicy)
            h0.i_2.z(V0.f_2.d, composer, buttonsLocals)
            h0.i_2.r(composer, buttonsHash, V0.f_2.f)
            h0.i_2.v(composer, V0.f_2.g)
            h0.i_2.z(V0.f_2.c, composer, buttonsMaterialized)
            val primaryText = G4.x_2.C(2132017949, composer)
            AppButton(null, ButtonConfig(text = primaryText), onPrimaryClick, composer, 0, 1)
            // The composer.W and composer.p(false) pair brackets the conditional secondary button
            // and runs whether or not that button is drawn.
            composer.W(-1409803140)
            if (showSecondaryAction) {
                K.c_2.b(composer, h0_2.b(modifier, dimens(composer).spacingMedium))
                val secondaryText = G4.x_2.C(2132017950, composer)
                val style = ButtonStyle.SECONDARY
                AppButton(null, ButtonConfig(text = secondaryText, buttonStyle = style), onSecondaryClick, composer, 0, 1)
            }
            composer.p(false)
            // Closes the buttons node, then the box node opened first.
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
