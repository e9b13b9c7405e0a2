/*
 * Builds two UI pieces by hand against the composer passed in: ActionRow, an icon-and-text row
 * with an optional divider, and BannerCard. BannerCard reads a visibility flag from LiveData and,
 * while it is true, shows a scrim with a dialog whose body is CardContentRenderer in mode 0. Both
 * functions first fold per-argument check results into a dirty bitmask. They may skip their body
 * when that mask shows nothing new, open one node per container in nested order, and finally
 * register a restarter object built from their arguments.
 */
package app.vpn.presentation

import androidx.lifecycle.LiveData
import design.Theme
import ui.icon.IconState
import theme.ThemeColors
import theme.ThemeLocals
import theme.ThemeShapes

/**
 * Passed with the close button's modifier in CardContentRenderer.
 */
val CardMinHeight: Float = 44f

/**
 * Lays out a tinted icon box, a spacer and a two-line text column in a row, then adds a divider
 * below it only when enabled ends up true.
 */
fun ActionRow(
    iconRes: Int,
    title: String,
    subtitle: String,
    isEnabled: Boolean,
    composer: h0.s_2,
    changed: Int,
    defaults: Int,
) {
    var enabled = isEnabled
    composer.Y(-1485734419)
    // Each argument owns a bit slot in dirty, and the higher value is set when the matching
    // composer check returns true: iconRes 2/4, title 16/32, subtitle 128/256, and enabled
    // 1024/2048 below.
    var dirty = (if (composer.d(iconRes)) 4 else 2) or changed or
            (if (composer.f(title)) 32 else 16) or
            (if (composer.f(subtitle)) 256 else 128)
    // Bit 8 of defaults means the caller left enabled unset. Both of its slot bits (0xc00) are
    // then set, and the body forces enabled to true. If the caller already set bits in 0xc00 of
    // changed, no check is made and the caller's bits stand.
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
    }
    // 0x493 keeps bit 1 and the lower bit of every slot, and it equals 1170 (0x492) only when bit
    // 1 is clear and all four slots hold their lower value. Example: changed 0, defaults 8 and all
    // checks false give 2|16|128|0xc00 = 0xc92, and 0xc92 and 0x493 = 0x492 = 1170, so the outcome
    // then rests on composer.A().
    if ((dirty and 0x493) == 1170 && composer.A()) {
        composer.R()
    } else {
        if (enabledDefault != 0) {
            // This overrides isEnabled, so a caller passing false with defaults 8 still gets the
            // divider. CardContentRenderer's first four rows rely on this.
            enabled = true
        }
        val modifier = w0.m_2.a
        val fillMaxWidth = K.h0_2.a
        val rowModifier = K.c_2.n(fillMaxWidth, 0.0f, Theme.dimens(composer).spacingExtraSmall, 1)
        val verticalAlignment = w0.c_2.l
        val rowPolicy = K.a0_2.a(K.i_2.a, verticalAlignment, composer, 48)
        val hash = composer.T.hashCode()
        val scope = composer.l()
        val node = w0.a_2.c(composer, rowModifier)
        val applier = V0.f_2.b
        composer.a0()
        if (composer.S) {
            composer.k(applier)
        } else {
            composer.k0()
        }
        val setPolicy = V0.f_2.e
        h0.i_2.z(setPolicy, composer, rowPolicy)
        val setLocals = V0.f_2.d
        h0.i_2.z(setLocals, composer, scope)
        val cache = V0.f_2.f
        h0.i_2.r(composer, hash, cache)
        val keyCheck = V0.f_2.g
        h0.i_2.v(composer, keyCheck)
        val setModifier = V0.f_2.c
        h0.i_2.z(setModifier, composer, node)

        // Tinted icon box
        val iconBox = E.z_2.f(
            K.h0_2.e(modifier, 36f),
            D0.r_2.b(0.1f, Theme.colors(composer).accent()),
            Theme.shapes(composer).card()
        )
        val iconPolicy = K.q_2.d(w0.c_2.f, false)
        val iconHash = composer.T.hashCode()
        val iconScope = composer.l()
        val iconNode = w0.a_2.c(composer, iconBox)
        composer.a0()
        if (composer.S) {
            composer.k(applier)
        } else {
            composer.k0()
        }
        h0.i_2.z(setPolicy, composer, iconPolicy)
        h0.i_2.z(setLocals, composer, iconScope)
        A5.v_2.r(iconHash, composer, cache, composer, keyCheck)
        h0.i_2.z(setModifier, composer, iconNode)
        val iconHeight = Theme.dimens(composer).actionIconSize
        val iconWidth = Theme.dimens(composer).actionIconSize
        val iconPadding = Theme.dimens(composer).actionIconPadding
        val iconSpec = IconState(iconRes, s1.f_2(iconWidth), s1.f_2(iconHeight), s1.f_2(iconPadding))
        // The icon is tinted with the same accent colour that the box above is given together with
        // 0.1f.
        Theme.icon(null, iconSpec, Theme.colors(composer).accent(), null, composer, 0, 9)
        composer.p(true)
        K.c_2.b(composer, K.h0_2.i(modifier, Theme.dimens(composer).spacingSmall))

        // Text column filling the remaining width
        if (!(1.0f > 0.0)) {
            L.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = K.N_2(1.0f, true)
        val columnPolicy = K.v_2.a(K.i_2.c, w0.c_2.m, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnScope = composer.l()
        val columnNode = w0.a_2.c(composer, weight)
        composer.a0()
        if (composer.S) {
            composer.k(applier)
        } else {
            composer.k0()
        }
        h0.i_2.z(setPolicy, composer, columnPolicy)
        h0.i_2.z(setLocals, composer, columnScope)
        A5.v_2.r(columnHash, composer, cache, composer, keyCheck)
        h0.i_2.z(setModifier, composer, columnNode)
        val titleSpec = g1.M_2.a(Theme.typography(composer).label, 0L, 0L, k1.t_2.h, null, null, 0, 0L, null, 16777211)
        // The title's slot bits 16/32 are shifted down to 2/4 for the text call. The subtitle call
        // below shifts by 6 to bring 128/256 into the same place.
        app.ui.X_2.a(title, null, Theme.colors(composer).textPrimary(), 0L, 0L, null, 0L, 0, false, 0, 0, titleSpec, composer, (dirty shr 3) and 0xe, 0, 131066)
        val captionSpec = Theme.typography(composer).caption
        app.ui.X_2.a(subtitle, null, Theme.colors(composer).textSecondary(), 0L, 0L, null, 0L, 0, false, 0, 0, captionSpec, composer, (dirty shr 6) and 0xe, 0, 131066)
        composer.p(true)
        composer.p(true)
        // CardContentRenderer's last row passes changed 3072 (0xc00) with defaults 0. No check
        // replaces its false, so that row draws no divider.
        if (enabled) {
            // Divider below the row
            K.c_2.b(
                composer,
                E.z_2.f(K.h0_2.b(fillMaxWidth, Theme.dimens(composer).dividerThickness), Theme.colors(composer).divider(), D0.x_2.b)
            )
        }
    }
    // The restarter receives enabled after defaulting, together with the untouched changed and
    // defaults values.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ActionRowRestarter(title, iconRes, subtitle, changed, defaults, enabled)
    }
}

/**
 * Shows a full-screen scrim holding a dialog while the LiveData's value is true. onPrimaryClicked
 * is wired to the renderer's confirm action and onDismiss to its dismiss action.
 */
fun BannerCard(
    visibleLiveData: LiveData<Boolean>,
    onPrimaryClicked: Ld.a_2,
    onDismiss: Ld.a_2,
    composer: h0.s_2,
    changed: Int,
) {
    composer.Y(-1188450239)
    var dirty: Int
    // Each argument is checked only when its slot in changed (6, 0x30, 0x180) is zero; otherwise
    // the caller's bits are kept as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(visibleLiveData)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onPrimaryClicked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    // 0x93 covers bit 1 and each slot's lower bit. 146 (0x92) means every argument got the lower
    // value and bit 1 is clear; for example, changed 0 with three false checks gives 2|16|128 =
    // 146.
    if ((dirty and 0x93) == 146 && composer.A()) {
        composer.R()
    } else {
        // The LiveData's slot bits (dirty and 0xe) are forwarded with 0x30 added, alongside the
        // initial false. The result's value is then read as a Boolean.
        val visibleState = android.support.v4.media.session.b_2.x(visibleLiveData, false, composer, (dirty and 0xe) or 0x30)
        // When the flag is false, the function returns before building anything. It registers its
        // restarter with 0 as the last argument instead of the 1 used at the normal end.
        if (!(visibleState.value as Boolean)) {
            val hiddenScope = composer.r()
            if (hiddenScope != null) {
                hiddenScope.d = BannerCardRestarter(visibleLiveData, onPrimaryClicked, onDismiss, changed, 0)
                return
            }
            return
        }
        val fillMaxSize = K.h0_2.c
        val localColors = ThemeLocals.LocalColors
        // The scrim colour comes from ThemeLocals.LocalColors: its scrim state value is cast to
        // D0.r_2 and field a is taken.
        val scrimColor = ((composer.j(localColors) as ThemeColors).scrim.value as D0.r_2).a
        val edge = E.z_2.f(fillMaxSize, scrimColor, D0.x_2.b)
        val blur = K.q_2.d(w0.c_2.i, false)
        val hash = composer.T.hashCode()
        val scope = composer.l()
        val node = w0.a_2.c(composer, edge)
        val applier = V0.f_2.b
        composer.a0()
        if (composer.S) {
            composer.k(applier)
        } else {
            composer.k0()
        }
        h0.i_2.z(V0.f_2.e, composer, blur)
        h0.i_2.z(V0.f_2.d, composer, scope)
        h0.i_2.r(composer, hash, V0.f_2.f)
        h0.i_2.v(composer, V0.f_2.g)
        h0.i_2.z(V0.f_2.c, composer, node)
        // The dialog body is CardContentRenderer in mode 0. It takes onDismiss first and the
        // confirm callback second, so onPrimaryClicked becomes its onConfirm.
        app.ui.L_2.a(
            K.h0_2.a(K.h0_2.a, 0.95f),
            (composer.j(ThemeLocals.LocalShapes) as ThemeShapes).dialogShape.value as P.d_2,
            app.ui.L_2.c((composer.j(localColors) as ThemeColors).surface(), composer),
            app.ui.L_2.d(12f, 62),
            null,
            p0.k_2.c(1579180105, CardContentRenderer(onDismiss, onPrimaryClicked, 0), composer),
            composer,
            196614,
            16
        )
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = BannerCardRestarter(visibleLiveData, onPrimaryClicked, onDismiss, changed, 1)
    }
}
