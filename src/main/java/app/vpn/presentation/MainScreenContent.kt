/*
 * Emits the main screen on each run past the early return: top bar, header, body, footer, top
 * section, a horizontal row, then the content section, in that order. Seven successive refs.b()
 * values chain the sections, since each section is tagged with one value and its constraint lambda
 * is built from an earlier value plus a spacing from AppTheme.dimens. Constraint and click lambdas
 * are kept through c and rebuilt only when a key check or the sentinel test calls for it.
 */
package app.vpn.presentation

import androidx.lifecycle.LiveData
import constraints.SpacingConstraint
import content.ContentSection
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import sections.MainSections
import app.theme.AppTheme
import topbar.TopBar
import topsection.TopSection
import androidx.compose.runtime.MutableState

/**
 * Arity-2 lambda whose constructor values are all vals, read on every invoke, so different slots
 * or callbacks need a new instance.
 */
class MainScreenContent(
    val stateValue: MutableState<Unit>,
    val layout: x1.j_2,
    val onRetry: () -> Unit,
    val scope: CoroutineScope,
    val dataSource: e0.o,
    val onAction: () -> Unit,
    val headerSlot: LiveData<*>,
    val bodySlot: LiveData<*>,
    val footerSlot: LiveData<*>,
    val topSlot: LiveData<*>,
    val onClose: () -> Unit,
    val contentSlot: LiveData<*>,
    val leftSlot: LiveData<*>,
    val rightSlot: LiveData<*>,
    val onSelect: () -> Unit,
    val itemState: MutableState<*>,
    val labelState: MutableState<*>,
    val iconState: MutableState<*>,
    val extraState: MutableState<*>,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // p1 must be an h0.s_2 and p2 a Number, or the casts throw ClassCastException.
        val c = p1 as h0.s_2
        val changedArg = (p2 as Number).toInt()
        // Only the low two bits of p2 are tested: p2 = 6 gives 6 and 3 = 2, so if c.A() is also
        // true the method calls c.R() and returns Unit without emitting any section.
        val changedFlags = changedArg and 3
        if (changedFlags == 2 && c.A()) {
            c.R()
            return Unit
        }
        stateValue.value = Unit
        layout.d()
        c.W(-493929799)
        // Mapping of the seven values: section n is tagged with value n, while the constraints
        // read the first (header), second (body), third (footer and top section), fifth (row) and
        // sixth (content).
        val value = layout.c().c
        val refs = value as x1.j_2
        val uiColorString = refs.b()
        val uiColorString2 = refs.b()
        val uiColorString3 = refs.b()
        val uiColorString4 = refs.b()
        val uiColorString5 = refs.b()
        val uiColorString6 = refs.b()
        val uiColorString7 = refs.b()
        // Read once and used as both key and argument of the two padded constraints.
        val horizontalPadding = AppTheme.dimens(c).horizontalPadding
        val modifier = w0.m_2.a
        c.W(1508091263)
        // The same steps repeat for each kept lambda: the value from c.L() is replaced, and the
        // new one passed to c.h0, only when it is the emptyValue sentinel or a key check is true;
        // otherwise the earlier object is reused.
        var topRefConstraint = c.L()
        val emptyValue = h0.n.a
        if (topRefConstraint === emptyValue) {
            topRefConstraint = TopRefConstraint.instance
            c.h0(topRefConstraint)
        }
        c.p(false)
        val topBarModifier = x1.j_2.a(modifier, uiColorString, topRefConstraint as (Any?) -> Unit)
        c.W(1508099689)
        // The click lambda is rebuilt whenever c.h(scope) or c.f(dataSource) returns true.
        val changed = c.h(scope)
        val invalid = c.f(dataSource)
        var onTopBarClick = c.L()
        if (changed || invalid || onTopBarClick === emptyValue) {
            onTopBarClick = LaunchOnClick(scope, dataSource)
            c.h0(onTopBarClick)
        }
        c.p(false)
        TopBar.Content(topBarModifier, onTopBarClick as () -> Unit, onAction, c, 0)
        val headerSpacing = AppTheme.dimens(c).headerSpacing
        c.W(1508114606)
        // Kotlin's Boolean or evaluates both sides, so both checks always execute even when the
        // first is true.
        val invalid2 = c.f(uiColorString) or c.c(headerSpacing)
        var headerConstraint = c.L()
        if (invalid2 || headerConstraint === emptyValue) {
            headerConstraint = SpacingConstraint(uiColorString, headerSpacing, 3)
            c.h0(headerConstraint)
        }
        c.p(false)
        MainSections.HeaderSection(
            x1.j_2.a(modifier, uiColorString2, headerConstraint as (Any?) -> Unit),
            headerSlot, c, 0
        )
        val bodySpacing = AppTheme.dimens(c).bodySpacing
        c.W(1508134105)
        val invalid3 =
            c.f(uiColorString2) or c.c(bodySpacing)
        var bodyConstraint = c.L()
        if (invalid3 || bodyConstraint === emptyValue) {
            bodyConstraint = SpacingConstraint(uiColorString2, bodySpacing, 4)
            c.h0(bodyConstraint)
        }
        c.p(false)
        MainSections.BodySection(x1.j_2.a(modifier, uiColorString3, bodyConstraint as (Any?) -> Unit), bodySlot, c, 0)
        val footerSpacing = AppTheme.dimens(c).footerSpacing
        c.W(1508152145)
        val invalid4 =
            c.f(uiColorString3) or c.c(footerSpacing)
        var footerConstraint = c.L()
        if (invalid4 || footerConstraint === emptyValue) {
            footerConstraint = SpacingConstraint(uiColorString3, footerSpacing, 5)
            c.h0(footerConstraint)
        }
        c.p(false)
        MainSections.FooterSection(x1.j_2.a(modifier, uiColorString4, footerConstraint as (Any?) -> Unit), footerSlot, c, 0)
        val topSectionSpacing = AppTheme.dimens(c).topSectionSpacing
        c.W(1508170410)
        // A change in the third chain value, topSectionSpacing or horizontalPadding rebuilds this
        // padded constraint.
        val invalid5 =
            c.f(uiColorString3) or c.c(topSectionSpacing) or c.c(horizontalPadding)
        var topSectionConstraint = c.L()
        if (invalid5 || topSectionConstraint === emptyValue) {
            topSectionConstraint = PaddedSpacingConstraint(uiColorString3, topSectionSpacing, horizontalPadding, 0)
            c.h0(topSectionConstraint)
        }
        c.p(false)
        val topSectionBlock = topSectionConstraint as (Any?) -> Unit
        val topSectionModifier = x1.j_2.a(modifier, uiColorString5, topSectionBlock)
        TopSection.Content(topSectionModifier, topSlot, onClose, c, 0, 0)
        val rowSpacing = AppTheme.dimens(c).rowSpacing
        c.W(1508192758)
        // The row constraint reads the fifth chain value, the one the top section is tagged with.
        val invalid6 =
            c.f(uiColorString5) or c.c(rowSpacing) or c.c(horizontalPadding)
        var rowConstraint = c.L()
        if (invalid6 || rowConstraint === emptyValue) {
            rowConstraint = PaddedSpacingConstraint(uiColorString5, rowSpacing, horizontalPadding, 1)
            c.h0(rowConstraint)
        }
        c.p(false)
        val rowModifier = x1.j_2.a(modifier, uiColorString6, rowConstraint as (Any?) -> Unit)
        // Horizontal layout node holding the row section, a spacer and the positioned button
        val scopeInstance = K.a0_2.a(K.i_2.a, w0.c_2.k, c, 0)
        val compositeKeyHash = c.T.hashCode()
        val invalid7 = c.l()
        val materializedModifier = w0.a_2.c(c, rowModifier)
        val nodeFactory = V0.f_2.b
        c.a0()
        // c.S selects between c.k(nodeFactory) and c.k0(), and both paths go on to the same h0.i_2
        // writes of the values gathered above.
        if (c.S) {
            c.k(nodeFactory)
        } else {
            c.k0()
        }
        h0.i_2.z(V0.f_2.e, c, scopeInstance)
        h0.i_2.z(V0.f_2.d, c, invalid7)
        h0.i_2.r(c, compositeKeyHash, V0.f_2.f)
        h0.i_2.v(c, V0.f_2.g)
        h0.i_2.z(V0.f_2.c, c, materializedModifier)
        if (!(1.0f > 0.0)) {
            L.a_2.a("invalid weight; must be greater than zero")
        }
        // The row section receives leftSlot, rightSlot and onSelect, with K.N_2(1.0f, true) as its
        // first argument.
        MainSections.RowSection(
            K.N_2(
                1.0f,
                true
            ),
            this.leftSlot,
            this.rightSlot,
            this.onSelect,
            c, 0
        )
        // The spacer, sized by rowItemSpacing, sits between the row section and the button.
        K.c_2.b(
            c,
            K.h0_2
                .i(modifier, AppTheme.dimens(c).rowItemSpacing)
        )
        c.W(-722589110)
        var positionCallback = c.L()
        // Only the sentinel guards this callback, so once stored it keeps the itemState,
        // labelState and iconState it was first built with.
        if (positionCallback === emptyValue) {
            positionCallback = DragStateUpdater(itemState, labelState, iconState, 0)
            c.h0(positionCallback)
        }
        c.p(false)
        val positionedModifier = T0.y_2.k(modifier, positionCallback as (Any?) -> Unit)
        c.W(-722577513)
        var clickAction = c.L()
        // The click action built from extraState has the same sentinel-only guard.
        if (clickAction === emptyValue) {
            clickAction = StateClickAction(extraState, 0)
            c.h0(clickAction)
        }
        c.p(false)
        MainSections.PositionedButton(positionedModifier, clickAction as () -> Unit, c, 54)
        // The only c.p(true) call comes after the button; the content section below reads the
        // sixth chain value, the row's.
        c.p(true)
        val contentSpacing = AppTheme.dimens(c).contentSpacing
        c.W(1508241622)
        val invalid9 = c.f(uiColorString6) or c.c(contentSpacing)
        var contentConstraint = c.L()
        if (invalid9 || contentConstraint === emptyValue) {
            contentConstraint = SpacingConstraint(uiColorString6, contentSpacing, 6)
            c.h0(contentConstraint)
        }
        c.p(false)
        val contentModifier = x1.j_2.a(modifier, uiColorString7, contentConstraint as (Any?) -> Unit)
        ContentSection.Content(contentModifier, contentSlot, c, 0)
        c.p(false)
        return Unit
    }
}
