/*
 * Lays out the about screen as a two-argument function of a composer `s_2` and an `Int` change
 * mask, placing five elements against references taken from the `j_2` constraints object. It reads
 * the `AboutScreenState` out of the LiveData, then passes on, in order, an app-name item, a header
 * item, a version block (only when the state is non-null) and two clickable text items. The
 * version block, `firstItem` and `secondItem` form a chain, each anchored to the element before
 * it. Every constraint lambda goes through the same read, compare and store step on the composer.
 */
package app.about

import D0.k_2
import D0.r_2
import E.z_2
import G4.x_2
import K.h0_2
import T0.h_2
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import app.layout.AnchoredMarginConstraint
import app.layout.MarginConstraint
import app.theme.AppTheme
import androidx.compose.runtime.MutableState
import h0.s_2
import kotlin.jvm.internal.Lambda
import w0.m_2
import x1.j_2

/**
 * `liveState` feeds the optional version block, `firstItemBlock` and `secondItemBlock` become the
 * click handlers of the two text items, and `constraints` supplies the layout references. It
 * extends `Lambda` with arity 2 to match the `(s_2, Int)` function type.
 */
class AboutScreenContent(
    private val stateHolder: MutableState<Unit>,
    private val constraints: j_2,
    private val headerBlock: () -> Unit,
    private val liveState: MutableLiveData<AboutScreenState>,
    private val firstItemBlock: () -> Unit,
    private val secondItemBlock: () -> Unit,
) : Lambda<Unit>(2),
    (s_2, Int) -> Unit {
    override fun invoke(
        composer: s_2,
        changed: Int,
    ) {
        // Skips all work when the low two bits of `changed` equal 2 and `composer.A()` is true;
        // for example, `changed = 6` gives `6 and 3 = 2`. The return comes before `stateHolder` is
        // written and before any `W` call.
        if ((changed and 3) == 2 && composer.A()) {
            composer.R()
            return
        }
        stateHolder.value = Unit
        constraints.d()
        composer.W(-826779638)
        val modelState = b_2.w(liveState, composer, 0)
        // The cast throws `ClassCastException` if `constraints.c().c` is not a `j_2`. The five
        // `b()` calls hand out references in the fixed order `header`, `appName`, `appVersions`,
        // `firstItem`, `secondItem`.
        val refs = constraints.c().c as j_2
        val header = refs.b()
        val appName = refs.b()
        val appVersions = refs.b()
        val firstItem = refs.b()
        val secondItem = refs.b()
        // Each spacing feeds one element: `aboutLogoTopMargin` goes to `appName`,
        // `aboutVersionTopMargin` to the version block, `aboutLicensesTopMargin` to `firstItem`
        // and `aboutPrivacyTopMargin` to `secondItem`.
        val headerSpacing = AppTheme.dimens(composer).aboutLogoTopMargin
        val firstItemSpacing = AppTheme.dimens(composer).aboutVersionTopMargin
        val secondItemSpacing = AppTheme.dimens(composer).aboutLicensesTopMargin
        val finalItemSpacing = AppTheme.dimens(composer).aboutPrivacyTopMargin
        val modifier = m_2.a

        // Constraint blocks are remembered and rebuilt only when their inputs change
        composer.W(-26656075)
        val headerSpacingChanged = composer.c(headerSpacing)
        var appNameConstraints = composer.L()
        val empty = h0.n.a
        // A new `MarginConstraint` is built when `composer.c(headerSpacing)` returns true or `L()`
        // yields the sentinel `h0.n.a`, as on the first pass, and is then stored back with `h0`.
        if (headerSpacingChanged || appNameConstraints === empty) {
            appNameConstraints = MarginConstraint(headerSpacing, 2)
            composer.h0(appNameConstraints)
        }
        composer.p(false)
        val appNameModifier = j_2.a(modifier, appName, appNameConstraints as (x1.c_2) -> Unit)
        val appNamePainter = D5.g_2.H(2131231489, composer)
        val appNameScale = h_2.c
        val tint = AppTheme.colors(composer).getPrimary()
        z_2.c(appNamePainter, appNameModifier, null, appNameScale, 0.0f, k_2(tint, 5), composer, 24632, 40)

        composer.W(-26632416)
        var headerConstraints = composer.L()
        // `WrapContentConstraints` is a singleton with no inputs, so it is stored only while
        // nothing is cached and is never replaced.
        if (headerConstraints === empty) {
            headerConstraints = WrapContentConstraints
            composer.h0(headerConstraints)
        }
        composer.p(false)
        // The constrained modifier is wrapped first by `h0_2.i` with `aboutTitleWidth`, then by
        // `h0_2.b` with `aboutTitleHeight`.
        val headerModifier =
            h0_2.b(
                h0_2.i(
                    j_2.a(modifier, header, headerConstraints as (x1.c_2) -> Unit),
                    AppTheme.dimens(composer).aboutTitleWidth,
                ),
                AppTheme.dimens(composer).aboutTitleHeight,
            )
        z_2.c(D5.g_2.H(2131231488, composer), headerModifier, null, h_2.b, 0.0f, null, composer, 24632, 104)

        // The nullable cast lets a null LiveData value skip the version block. `firstItem` below
        // is still anchored to `appVersions` either way.
        val state = modelState.value as AboutScreenState?
        composer.W(-26612429)
        if (state != null) {
            composer.W(1481664027)
            // `or` does not short-circuit, so `composer.f` and `composer.c` both run on every
            // pass. The `||` below checks the sentinel only when that result is false.
            val versionChanged = composer.f(header) or composer.c(firstItemSpacing)
            var versionConstraints = composer.L()
            if (versionChanged || versionConstraints === empty) {
                versionConstraints = AnchoredMarginConstraint(header, firstItemSpacing, 9)
                composer.h0(versionConstraints)
            }
            composer.p(false)
            val versionModifier = j_2.a(modifier, appVersions, versionConstraints as (x1.c_2) -> Unit)
            val versionColor = AppTheme.colors(composer).getPrimary()
            M1.b_2.g(versionModifier, state.versionState, versionColor, composer, 0, 0)
        }
        composer.p(false)

        composer.W(-26589724)
        val firstItemChanged = composer.f(appVersions) or composer.c(secondItemSpacing)
        var firstItemConstraints = composer.L()
        if (firstItemChanged || firstItemConstraints === empty) {
            firstItemConstraints = AnchoredMarginConstraint(appVersions, secondItemSpacing, 10)
            composer.h0(firstItemConstraints)
        }
        composer.p(false)
        // `firstItemBlock` reaches the screen only through `AppTheme.clickable`, and `K.c_2.l`
        // applies `aboutLinkPadding` around the clickable modifier.
        val firstItemModifier =
            K.c_2.l(
                AppTheme.clickable(
                    j_2.a(modifier, firstItem, firstItemConstraints as (x1.c_2) -> Unit),
                    true,
                    false,
                    firstItemBlock,
                    composer,
                    48,
                    14,
                ),
                AppTheme.dimens(composer).aboutLinkPadding,
            )
        val firstItemText = x_2.C(2132017885, composer)
        val firstItemStyle = AppTheme.typography(composer).body2
        // `(tertiary.value as r_2)` throws if `tertiary` holds anything other than an `r_2`.
        e0.X_2.a(
            firstItemText,
            firstItemModifier,
            (AppTheme.colors(composer).tertiary.value as r_2).a,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            firstItemStyle,
            composer,
            0,
            0,
            131064,
        )

        composer.W(-26562425)
        // Mirrors the `firstItem` step, anchoring `secondItem` to `firstItem`, and is rebuilt when
        // that reference or `aboutPrivacyTopMargin` changes.
        val secondItemChanged = composer.f(firstItem) or composer.c(finalItemSpacing)
        var secondItemConstraints = composer.L()
        if (secondItemChanged || secondItemConstraints === empty) {
            secondItemConstraints = AnchoredMarginConstraint(firstItem, finalItemSpacing, 11)
            composer.h0(secondItemConstraints)
        }
        composer.p(false)
        val secondItemModifier =
            K.c_2.l(
                AppTheme.clickable(
                    j_2.a(modifier, secondItem, secondItemConstraints as (x1.c_2) -> Unit),
                    true,
                    false,
                    secondItemBlock,
                    composer,
                    48,
                    14,
                ),
                AppTheme.dimens(composer).aboutLinkPadding,
            )
        val secondItemText = x_2.C(2132017890, composer)
        val secondItemStyle = AppTheme.typography(composer).body2
        e0.X_2.a(
            secondItemText,
            secondItemModifier,
            (AppTheme.colors(composer).tertiary.value as r_2).a,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            secondItemStyle,
            composer,
            0,
            0,
            131064,
        )
        // Closes the `W` opened at entry, after all five elements.
        composer.p(false)
    }
}
