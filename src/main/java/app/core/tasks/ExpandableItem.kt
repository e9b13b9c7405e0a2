/*
 * Positions an option's text and indicator through the shared WrapConstraints blocks: kind 0 for
 * the text row, and kind 1 or kind 2 for the indicator depending on option.selected. The first
 * result of refs.b() anchors the row and the second anchors the indicator. The row, and the
 * selected indicator's box, each build their node with the same ordered V0.f_2 setters. Alpha
 * enters the title color directly and scales the unselected subtitle and border colors, while the
 * selected indicator never reads it.
 */
package app.core.tasks

import A5.v_2
import D0.r_2
import K.a0_2
import K.h0_2
import K.q_2
import app.core.model.SelectableOption
import g1.M_2
import androidx.compose.runtime.MutableState
import h0.s_2
import r1.k_2
import w0.m_2
import z8.b0_2

// Constraint layout content: a row with the option's title and subtitle, followed by a
// selection indicator whose look depends on whether the option is selected.
public class ExpandableItem(
    private val expanded: MutableState<Unit>, private val modifier: x1.j_2,
    private val onToggle: () -> Unit, private val item: SelectableOption, private val alpha: Float
) : (s_2, Int) -> Unit {
    override fun invoke(composer: s_2, changed: Int) {
        var dirty = changed
        // The early exit needs both conditions: the low two bits of changed must equal 2, and
        // composer.A() must be true. For example, changed = 6 gives 6 and 3 = 2. In that case only
        // composer.R() runs, and neither expanded nor any text is touched.
        if ((dirty and 3) == 2 && composer.A()) {
            composer.R()
            return
        }
        expanded.value = Unit
        modifier.d()
        composer.W(1985980403)
        // A value of any other type throws ClassCastException here, before any reference is taken.
        val refs = modifier.c().c as x1.j_2
        val rowRef = refs.b()
        val indicatorRef = refs.b()
        val baseModifier = m_2.a
        composer.W(202611741)
        var rowConstraints = composer.L()
        val empty = h0.n.a
        // Only when L() returns exactly the h0.n.a object is the shared kind-0 block handed to h0.
        // Any other value is used as it is, and it must be a (x1.c_2) -> Unit or the cast below
        // throws.
        if (rowConstraints === empty) {
            rowConstraints = WrapConstraints.rowConstraints
            composer.h0(rowConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val rowConstraintBlock = rowConstraints as (x1.c_2) -> Unit
        composer.p(false)
        val rowModifier = x1.j_2.a(baseModifier, rowRef, rowConstraintBlock)
        val verticalAlignment = w0.c_2.l
        val rowPolicy = a0_2.a(K.i_2.a, verticalAlignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowNodeModifier = w0.a_2.c(composer, rowModifier)
        val createNode = V0.f_2.b
        composer.a0()
        // composer.S selects k(createNode) or k0(). The setters below run in either case.
        if (composer.S) {
            composer.k(createNode)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = V0.f_2.e
        // The order is measure policy, locals, hash followed by afterHash, then modifier. The box
        // at 130 repeats the same order.
        h0.i_2.z(setMeasurePolicy, composer, rowPolicy)
        val setLocals = V0.f_2.d
        h0.i_2.z(setLocals, composer, rowLocals)
        val setHash = V0.f_2.f
        h0.i_2.r(composer, rowHash, setHash)
        val afterHash = V0.f_2.g
        h0.i_2.v(composer, afterHash)
        val setModifier = V0.f_2.c
        h0.i_2.z(setModifier, composer, rowNodeModifier)
        val option = item
        val title = option.title
        val titleStyle = b0_2.r(composer).o
        val titleColor = b0_2.r(composer).o.b()
        // Alpha goes unscaled into r_2.b together with the theme color. The subtitle and the
        // unselected border instead pass r_2.d(...) multiplied by alpha.
        val fadedTitleStyle = M_2.a(titleStyle, r_2.b(alpha, titleColor), 0L, null, null, null, 0, 0L, null, 16777214)
        e0.X_2.a(title, null, 0L, 0L, 0L, k_2(3), 0L, 0, false, 0, 0, fadedTitleStyle, composer, 0, 0, 130046)
        K.c_2.b(composer, h0_2.i(baseModifier, b0_2.o(composer).z0))
        val subtitleStyle = b0_2.r(composer).i
        val selected = option.selected
        val subtitleColor: Long
        if (selected) {
            composer.W(-1772477251)
            subtitleColor = b0_2.m(composer).i()
            composer.p(false)
        } else {
            composer.W(-1772392962)
            val baseColor = b0_2.m(composer).h()
            // The color stays as it is in value and only its r_2.d part is scaled. For example,
            // 0.8 times alpha 0.5 passes 0.4. When alpha is 1, the r_2.d result passes unchanged.
            subtitleColor = r_2.b(r_2.d(b0_2.m(composer).h()) * alpha, baseColor)
            composer.p(false)
        }
        val subtitleAlign = k_2(3)
        e0.X_2.a(option.subtitle, null, subtitleColor, 0L, 0L, subtitleAlign, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 130042)
        composer.p(true)
        // Each branch opens two W groups and closes the inner one with p(false) once its
        // constraint block is obtained.
        if (selected) {
            composer.W(1987278837)
            composer.W(202655153)
            var indicatorConstraints = composer.L()
            if (indicatorConstraints === empty) {
                indicatorConstraints = WrapConstraints.selectedIndicatorConstraints
                composer.h0(indicatorConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val indicatorConstraintBlock = indicatorConstraints as (x1.c_2) -> Unit
            composer.p(false)
            // The casts to r_2 throw if the theme's C or B state holds another type.
            val outerModifier = E.z_2.g(
                h0_2.e(x1.j_2.a(baseModifier, indicatorRef, indicatorConstraintBlock), b0_2.o(composer).C0),
                b0_2.o(composer).D0,
                (b0_2.m(composer).C.value as r_2).a, P.e_2.a(b0_2.o(composer).E0)
            )
            val boxPolicy = q_2.d(w0.c_2.f, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxNodeModifier = w0.a_2.c(composer, outerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.k0()
            }
            h0.i_2.z(setMeasurePolicy, composer, boxPolicy)
            h0.i_2.z(setLocals, composer, boxLocals)
            // v_2.r receives the same hash and the two V0.f_2 values that the row passes
            // separately at 76 and 78.
            v_2.r(boxHash, composer, setHash, composer, afterHash)
            h0.i_2.z(setModifier, composer, boxNodeModifier)
            // The inner child takes its size from A0, as the unselected indicator does, but its
            // color from B with no alpha.
            K.c_2.b(
                composer,
                E.z_2.f(
                    h0_2.e(baseModifier, b0_2.o(composer).A0),
                    (b0_2.m(composer).B.value as r_2).a, P.e_2.a(b0_2.o(composer).B0)
                )
            )
            composer.p(true)
            composer.p(false)
        } else {
            composer.W(1988496300)
            composer.W(202694961)
            var indicatorConstraints = composer.L()
            if (indicatorConstraints === empty) {
                indicatorConstraints = WrapConstraints.indicatorConstraints
                composer.h0(indicatorConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val indicatorConstraintBlock = indicatorConstraints as (x1.c_2) -> Unit
            composer.p(false)
            val indicatorModifier = h0_2.e(x1.j_2.a(baseModifier, indicatorRef, indicatorConstraintBlock), b0_2.o(composer).A0)
            val borderColor = (b0_2.m(composer).A.value as r_2).a
            // Unlike the selected path, this indicator is a single K.c_2.b with no box node around
            // it.
            K.c_2.b(
                composer,
                E.z_2.f(
                    indicatorModifier,
                    r_2.b(r_2.d((b0_2.m(composer).A.value as r_2).a) * alpha, borderColor),
                    P.e_2.a(b0_2.o(composer).B0)
                )
            )
            composer.p(false)
        }
        // This closes the group opened by W(1985980403), so it must stay after both branches.
        composer.p(false)
    }
}
