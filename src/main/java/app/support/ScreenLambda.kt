/*
 * Packs several two-argument lambdas into one Lambda subclass. A constructor stores the selector
 * and up to three captured values, and invoke casts the first argument to h0.s_2 and the captures
 * to whatever the chosen branch passes on. Branches 1, 2, 3 and the default hand their captures
 * straight to another call, with flags from h0.i_2.C. Branches 0 and 4 first test bits of the
 * second argument. Type 0 lays out a logo image and a progress indicator positioned against the
 * logo's reference.
 */
package app.support

import K.h0_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayoutState
import V0.p0_2
import androidx.compose.ui.platform.UriHandler
import W0.m0_2
import app.layout.AnchoredMarginConstraint as ConstraintBlock
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.LocalColors
import app.theme.LocalDimens
import app.ui.J_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// Several composable lambdas sharing one class; `type` selects the body.
class ScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val type: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(ignored: Int, type: Int, first: Any?, second: Any?, third: Any?) : super(2) {
        // The leading Int is dropped; both constructors pass arity 2 to Lambda, matching invoke's
        // two parameters.
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Function<*>?, type: Int) : super(2) {
        // Same fields, with the selector last; here third must be a Function or null.
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (type) {
            0 -> {
                val composer = composerArg as h0.s_2
                // Only the low two bits are kept: a changedArg of 6 gives 6 and 3 = 2, and the
                // body is left out when composer.A() also returns true.
                val changed = (changedArg as Number).toInt() and 3
                if (changed == 2 && composer.A()) {
                    composer.R()
                } else {
                    (first as MutableState<Unit>).value = Unit
                    val scope = second as x1.j_2
                    scope.d()
                    composer.W(1320472038)
                    val refs = scope.c().c as x1.j_2
                    // Two refs.b() calls, in this order, give the logo reference and then the
                    // progress reference used below.
                    val logoRef = refs.b()
                    val progressRef = refs.b()
                    val modifier = w0.m_2.a
                    composer.W(1012430083)
                    var logoConstraints: Any? = composer.L()
                    val empty = h0.n.a
                    // LogoConstraints depends on no input, so it is stored only when the slot
                    // still holds `empty` and is read back on later passes.
                    if (logoConstraints === empty) {
                        logoConstraints = LogoConstraints
                        composer.h0(logoConstraints)
                    }
                    composer.p(false)
                    val logoModifier = x1.j_2.a(modifier, logoRef, logoConstraints as (Any?) -> Unit)
                    val dimensLocal: CompositionLocal<*> = LocalDimens
                    val logoSized = h0_2.b(
                        h0_2.i(logoModifier, (composer.j(dimensLocal) as AppDimens).logoSize),
                        (composer.j(dimensLocal) as AppDimens).logoSize
                    )
                    E.z_2.c(D5.g_2.H(2131231841, composer), logoSized, null, T0.h_2.b, 0.0f, null, composer, 24632, 104)
                    val margin = (composer.j(dimensLocal) as AppDimens).spacingXLarge
                    composer.W(1012454607)
                    // `or` evaluates both checks every time; with `||`, composer.c(margin) would
                    // be skipped whenever composer.f(logoRef) returns true.
                    val constraintsChanged = composer.f(logoRef) or composer.c(margin)
                    var progressConstraints: Any? = composer.L()
                    // Rebuilt when either check reports a change, because ConstraintBlock captures
                    // both logoRef and margin.
                    if (constraintsChanged || progressConstraints === empty) {
                        progressConstraints = ConstraintBlock(logoRef, margin, 7)
                        composer.h0(progressConstraints)
                    }
                    composer.p(false)
                    J_2.a(
                        x1.j_2.a(modifier, progressRef, progressConstraints as (Any?) -> Unit),
                        (composer.j(LocalColors) as AppColors).accent,
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        0,
                        60
                    )
                    composer.p(false)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as h0.s_2
                val flags = h0.i_2.C(49)
                val content = second as ComposableLambda
                val measurePolicy = third as MeasurePolicy
                T0.y_2.a(first as Modifier, content, measurePolicy, composer, flags)
                return Unit
            }
            2 -> {
                val composer = composerArg as h0.s_2
                val flags = h0.i_2.C(9)
                val content = third as Function2<Any?, Any?, Any?>
                T0.y_2.b(first as SubcomposeLayoutState, second as Modifier, content, composer, flags)
                return Unit
            }
            3 -> {
                val composer = composerArg as h0.s_2
                val flags = h0.i_2.C(1572865)
                val content = third as V4.n
                C5.e_2.J(first as R4.a_2, second as Modifier, content, composer, flags)
                return Unit
            }
            4 -> {
                val composer = composerArg as h0.s_2
                val changed = (changedArg as Number).toInt()
                // Bit 0, and whether the low two bits differ from 2, go to composer.O. A
                // changedArg of 3 gives O(1, true); a changedArg of 2 gives O(0, false).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    m0_2.a(first as W0.x_2, second as UriHandler, third as ComposableLambda, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as h0.s_2
                val flags = h0.i_2.C(1)
                // Any type outside 0 to 4 lands here and needs first to be a p0_2, unlike type 4,
                // which needs a W0.x_2.
                m0_2.a(first as p0_2, second as UriHandler, third as ComposableLambda, composer, flags)
                return Unit
            }
        }
    }
}
