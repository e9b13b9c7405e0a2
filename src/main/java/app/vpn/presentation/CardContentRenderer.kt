/*
 * Renders the body of a card dialog as a three-argument callback, reading only the second argument
 * (the composer) and the third (a Number bitmask). Mode 0 builds what BannerCard puts in its
 * dialog: a scroll column with a headline, a description, a bordered list of five ActionRow
 * entries, confirm and cancel buttons and a caption, plus a close icon bound to onDismiss. Any
 * other mode builds a compact layout: a round icon badge, a title, a message and a row of two
 * dialog buttons. Both branches open containers in nested order and return the same value,
 * xd.C_2.a.
 */
package app.vpn.presentation

import app.buttons.ButtonState
import app.buttons.ButtonStyle
import controls.Buttons
import design.Theme
import dialogs.DialogButtons
import ui.icon.IconState

/**
 * onDismiss and onConfirm are handed unchanged to the buttons and the close icon. mode picks the
 * branch in invoke, and only 0 is treated specially.
 */
class CardContentRenderer(
    val onDismiss: Ld.a_2,
    val onConfirm: Ld.a_2,
    val mode: Int,
) : Ld.f_2<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be the composer and p3 a Number, because a null or other type fails the cast in
     * either branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as h0.s_2
                val mask = (p3 as Number).toInt()
                // 0x11 keeps bit 1 and bit 16. The test passes only for masks with bit 16 set and
                // bit 1 clear, such as 16 or 18. Masks such as 17 or 0 always build the body.
                if ((mask and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val modifier = w0.m_2.a
                    val alignment = K.h0_2.c
                    // The outer container's modifier is built from alignment (K.h0_2.c) and
                    // spacingLarge. The scroll column and the close button are both placed in this
                    // container.
                    val style = K.c_2.l(K.c_2.j(alignment), Theme.dimens(composer).spacingLarge)
                    val pool = K.q_2.d(w0.c_2.b, false)
                    val hash = composer.T.hashCode()
                    val scope = composer.l()
                    val node = w0.a_2.c(composer, style)
                    val applier = V0.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    // setPolicy, setLocals, cache, keyCheck and setModifier are read once here.
                    // They are reused, in the same order, for every nested container of this
                    // branch.
                    val setPolicy = V0.f_2.e
                    h0.i_2.z(setPolicy, composer, pool)
                    val setLocals = V0.f_2.d
                    h0.i_2.z(setLocals, composer, scope)
                    val cache = V0.f_2.f
                    h0.i_2.r(composer, hash, cache)
                    val keyCheck = V0.f_2.g
                    h0.i_2.v(composer, keyCheck)
                    val setModifier = V0.f_2.c
                    h0.i_2.z(setModifier, composer, node)
                    // marker is used only by the close button, together with w0.c_2.d.
                    val marker = K.u_2.a

                    // Scrollable column with the texts, the feature list and the buttons
                    val combined = E.z_2.s(alignment, E.z_2.p(composer))
                    // scopeAlign (K.i_2.c) is shared with the bordered list below. However, this
                    // column pairs it with w0.c_2.n and 48, while the list uses w0.c_2.m and 0.
                    val alignModifier = w0.c_2.n
                    val scopeAlign = K.i_2.c
                    val columnPolicy = K.v_2.a(scopeAlign, alignModifier, composer, 48)
                    val columnHash = composer.T.hashCode()
                    val columnScope = composer.l()
                    val columnNode = w0.a_2.c(composer, combined)
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(setPolicy, composer, columnPolicy)
                    h0.i_2.z(setLocals, composer, columnScope)
                    h0.i_2.r(composer, columnHash, cache)
                    h0.i_2.v(composer, keyCheck)
                    h0.i_2.z(setModifier, composer, columnNode)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingExtraLarge))
                    // Headline and description are loaded by resource id through G4.x_2.C with the
                    // composer. They use the same colour pair as ActionRow, textPrimary then
                    // textSecondary.
                    val title = G4.x_2.C(2132017878, composer)
                    val textStyle = Theme.typography(composer).headline
                    app.ui.X_2.a(title, null, Theme.colors(composer).textPrimary(), 0L, 0L, r1.k_2(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130042)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingMedium))
                    val description = G4.x_2.C(2132017875, composer)
                    val textStyle2 = Theme.typography(composer).body
                    app.ui.X_2.a(description, null, Theme.colors(composer).textSecondary(), 0L, 0L, r1.k_2(3), 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 130042)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingLarge))

                    // Bordered list of the feature rows
                    val inner = K.h0_2.a
                    // The list's modifier starts from inner and takes borderWidth, the border
                    // colour and the card shape, then the card shape again, then spacingSmall.
                    // inner is the plain K.h0_2.a value that is also passed to the caption at the
                    // end.
                    val halfPadding = K.c_2.n(
                        A0.i_2.a(
                            E.z_2.g(inner, Theme.dimens(composer).borderWidth, Theme.colors(composer).border(), Theme.shapes(composer).card()),
                            Theme.shapes(composer).card()
                        ),
                        Theme.dimens(composer).spacingSmall, 0.0f, 2
                    )
                    val flexStyle = w0.c_2.m
                    val rowContent = K.v_2.a(scopeAlign, flexStyle, composer, 0)
                    val rowPool = composer.T.hashCode()
                    val rowScope = composer.l()
                    val rowModifier = w0.a_2.c(composer, halfPadding)
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(setPolicy, composer, rowContent)
                    h0.i_2.z(setLocals, composer, rowScope)
                    h0.i_2.r(composer, rowPool, cache)
                    h0.i_2.v(composer, keyCheck)
                    h0.i_2.z(setModifier, composer, rowModifier)

                    // Each of these rows passes isEnabled false with defaults 8. ActionRow then
                    // forces enabled to true, so each of these four rows draws a divider under it.
                    ActionRow(2131231431, G4.x_2.C(2132017872, composer), G4.x_2.C(2132017871, composer), false, composer, 0, 8)
                    ActionRow(2131231455, G4.x_2.C(2132017868, composer), G4.x_2.C(2132017867, composer), false, composer, 0, 8)
                    ActionRow(2131231473, G4.x_2.C(2132017874, composer), G4.x_2.C(2132017873, composer), false, composer, 0, 8)
                    ActionRow(2131231470, G4.x_2.C(2132017870, composer), G4.x_2.C(2132017869, composer), false, composer, 0, 8)
                    // changed 3072 sets both enabled bits (0xc00) and defaults is 0, so ActionRow
                    // keeps false and the last row has no divider. The other slots in 3072 are
                    // zero, so title, subtitle and icon are still checked.
                    ActionRow(2131231454, G4.x_2.C(2132017866, composer), G4.x_2.C(2132017865, composer), false, composer, 3072, 0)

                    // Every a0() in this branch has a later composer.p(true). This one follows the
                    // list's a0(), so the spacer, buttons and caption below come between it and
                    // the column's p(true).
                    composer.p(true)

                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingMedium))

                    val confirmLabel = G4.x_2.C(2132017876, composer)
                    val buttonSpec = ButtonStyle.PRIMARY
                    val prepend = IconState(2131231473, null, null, null)
                    // The confirm button uses ButtonStyle.PRIMARY and calls onConfirm. Its leading
                    // icon has resource id 2131231473, which is also the third row's icon.
                    Buttons.AppButton(null, ButtonState(confirmLabel, prepend, buttonSpec), onConfirm, composer, 0, 1)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingSmall))

                    // The cancel button has no icon, uses ButtonStyle.SECONDARY and calls
                    // onDismiss, the same callback as the close icon.
                    val cancelState = ButtonState(G4.x_2.C(2132017877, composer), null, ButtonStyle.SECONDARY)
                    Buttons.AppButton(null, cancelState, onDismiss, composer, 0, 1)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingSmall))

                    val linkText = G4.x_2.C(2132017854, composer)
                    val linkCaption = Theme.typography(composer).caption
                    // Unlike the headline and description, the caption passes inner instead of
                    // null and uses textTertiary with 48 as its changed value.
                    app.ui.X_2.a(linkText, inner, Theme.colors(composer).textTertiary(), 0L, 0L, r1.k_2(3), 0L, 0, false, 0, 0, linkCaption, composer, 48, 0, 130040)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingExtraLarge))
                    // The close button is emitted after this call, so it is not among the column's
                    // children but follows the column within the outer container.
                    composer.p(true)

                    // Close button in the top corner
                    val closeModifier = Theme.clickableModifier(
                        K.h0_2.e(marker.a(modifier, w0.c_2.d), CardMinHeight), true, false, onDismiss, composer, 48, 14
                    )
                    // The clickable modifier starts from the marker-placed value with
                    // CardMinHeight and calls onDismiss. The icon inside takes its width, height
                    // and padding from the three closeIcon dimens.
                    val closePolicy = K.q_2.d(w0.c_2.f, false)
                    val closeHash = composer.T.hashCode()
                    val closeScope = composer.l()
                    val closeNode = w0.a_2.c(composer, closeModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(setPolicy, composer, closePolicy)
                    h0.i_2.z(setLocals, composer, closeScope)
                    h0.i_2.r(composer, closeHash, cache)
                    h0.i_2.v(composer, keyCheck)
                    h0.i_2.z(setModifier, composer, closeNode)
                    val iconHeight = Theme.dimens(composer).closeIconHeight
                    val iconWidth = Theme.dimens(composer).closeIconWidth
                    val iconPadding = Theme.dimens(composer).closeIconPadding
                    // Unlike the accent-tinted icons elsewhere, this icon is passed 0L as its
                    // colour.
                    Theme.icon(null, IconState(2131231430, s1.f_2(iconWidth), s1.f_2(iconHeight), s1.f_2(iconPadding)), 0L, null, composer, 0, 13)
                    composer.p(true)
                    composer.p(true)
                }
                return xd.C_2.a
            }
            else -> {
                // This branch runs for every mode other than 0, including negative values. It uses
                // the same casts and 0x11/16 test as mode 0.
                val composer = p2 as h0.s_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val modifier = w0.m_2.a
                    val fillMaxWidth = K.h0_2.a
                    // The outer column's modifier is built from the fillMaxWidth value and
                    // spacingExtraLarge. The button row below reuses fillMaxWidth directly as its
                    // own modifier.
                    val textStyle = K.c_2.l(fillMaxWidth, Theme.dimens(composer).spacingExtraLarge)
                    val contentOffset = w0.c_2.n
                    val textStyle1 = K.v_2.a(K.i_2.c, contentOffset, composer, 48)
                    val scope = composer.T.hashCode()
                    val scope2 = composer.l()
                    val node = w0.a_2.c(composer, textStyle)
                    val applier = V0.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = V0.f_2.e
                    h0.i_2.z(setPolicy, composer, textStyle1)
                    val setLocals = V0.f_2.d
                    h0.i_2.z(setLocals, composer, scope2)
                    val cache = V0.f_2.f
                    h0.i_2.r(composer, scope, cache)
                    val keyCheck = V0.f_2.g
                    h0.i_2.v(composer, keyCheck)
                    val setModifier = V0.f_2.c
                    h0.i_2.z(setModifier, composer, node)

                    // Round tinted icon badge
                    val themeDensity = E.z_2.f(
                        A0.i_2.a(K.h0_2.e(modifier, 56f), P.e_2.a),
                        D0.r_2.b(0.12f, Theme.colors(composer).accent()),
                        D0.x_2.b
                    )
                    // The badge modifier above is built from 56f, the P.e_2.a value and the accent
                    // colour given with 0.12f. ActionRow's icon box uses 36f, the card shape and
                    // 0.1f in the corresponding places.
                    val pool = K.q_2.d(w0.c_2.f, false)
                    val hash = composer.T.hashCode()
                    val badgeScope = composer.l()
                    val badgeNode = w0.a_2.c(composer, themeDensity)
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(setPolicy, composer, pool)
                    h0.i_2.z(setLocals, composer, badgeScope)
                    h0.i_2.r(composer, hash, cache)
                    h0.i_2.v(composer, keyCheck)
                    h0.i_2.z(setModifier, composer, badgeNode)
                    // All three size fields are null here, unlike the icons in ActionRow and the
                    // close button, which get width, height and padding from the dimens.
                    val icon = IconState(2131231433, null, null, null)
                    val tint = Theme.colors(composer).accent()
                    Theme.icon(null, icon, tint, null, composer, 0, 9)
                    composer.p(true)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingMedium))
                    // The title uses the title style and the message uses bodySmall.
                    // spacingExtraSmall separates them, and spacingExtraLarge precedes the button
                    // row.
                    val title = G4.x_2.C(2132017851, composer)
                    val textStyle2 = Theme.typography(composer).title
                    app.ui.X_2.a(title, null, Theme.colors(composer).textPrimary(), 0L, 0L, r1.k_2(3), 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 130042)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingExtraSmall))
                    val message = G4.x_2.C(2132017849, composer)
                    val textStyle3 = Theme.typography(composer).bodySmall
                    app.ui.X_2.a(message, null, Theme.colors(composer).textSecondary(), 0L, 0L, r1.k_2(3), 0L, 0, false, 0, 0, textStyle3, composer, 0, 0, 130042)
                    K.c_2.b(composer, K.h0_2.b(modifier, Theme.dimens(composer).spacingExtraLarge))

                    // Row with the two dialog buttons
                    val gap = Theme.dimens(composer).spacingExtraSmall
                    // The row's arrangement is built from the spacingExtraSmall gap, with Bd.c_2
                    // given 0 and 3.
                    val colBox = K.a0_2.a(K.g_2(gap, Bd.c_2(0.toByte(), 3)), w0.c_2.k, composer, 0)
                    val scope3 = composer.T.hashCode()
                    val scope4 = composer.l()
                    val node2 = w0.a_2.c(composer, fillMaxWidth)
                    composer.a0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(setPolicy, composer, colBox)
                    h0.i_2.z(setLocals, composer, scope4)
                    h0.i_2.r(composer, scope3, cache)
                    h0.i_2.v(composer, keyCheck)
                    h0.i_2.z(setModifier, composer, node2)
                    // The dismiss button comes first with false and defaults 4. The confirm button
                    // follows with true and changed 384, and each button gets its own K.d0_2.a()
                    // value.
                    DialogButtons.DialogButton(K.d0_2.a(), G4.x_2.C(2132017850, composer), false, onDismiss, composer, 0, 4)
                    DialogButtons.DialogButton(K.d0_2.a(), G4.x_2.C(2132017852, composer), true, onConfirm, composer, 384, 0)
                    // These two calls follow the button row's a0() and then the outer column's
                    // a0(), the last two still without a matching p(true).
                    composer.p(true)
                    composer.p(true)
                }
                return xd.C_2.a
            }
        }
    }
}
