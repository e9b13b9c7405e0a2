/*
 * Draws the server selection card in a ColumnScope: a header, a search field, and then either the
 * server list or a progress indicator, depending on serverState. serverState is turned into one
 * State, stateValue, which is read twice, first for the title and then for the body. onClose goes
 * to the header, onServerClick and onRetry to the search field, and onItemSelected into the list
 * content lambda.
 */
package app.server

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.Modifier
import K.h0_2
import androidx.compose.foundation.layout.ColumnScope
import Q.X_2
import Q.Y_2
import androidx.compose.ui.layout.MeasurePolicy
import W0.m0_2
import androidx.lifecycle.L_2
import app.ui.J_2
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import h0.s_2
import header.HeaderIcon
import header.HeaderModel
import lambdas.DoubleCaptureLambda
import lambdas.SingleCaptureLambda
import search.SearchField
import theme.Colors
import theme.Dimens
import theme.ThemeLocals
import toolbar.HeaderBar
import uistate.Loaded
import uistate.Loading
import uistate.UiState

/**
 * Card body: header with the server count, search field and either the server list or a
 * loading indicator.
 */
class ServerSelectionCardContent(
    val serverState: L_2<*>,
    val onClose: () -> Unit,
    val selectedServer: L_2<*>,
    val onServerClick: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val onItemSelected: (Any?) -> Unit,
) : (ColumnScope, s_2, Int) -> Unit {
    /**
     * Covers the unchecked casts of the stored lambdas to (Any?) -> Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        boxScope: ColumnScope,
        composer: s_2,
        modifier: Int,
    ) {
        // Only a mask with bit 16 set and bit 1 clear passes: 16 and 17 = 16, while 17 and 17 =
        // 17. When it passes and composer.A() is true, composer.R() is called and nothing is
        // drawn.
        if ((modifier and 17) == 16 && composer.A()) {
            composer.R()
            return
        }

        // Read through the same composer.j call that yields Dimens and Colors, and captured by the
        // keyboard action lambda below.
        val focusManager = composer.j(m0_2.i) as FocusManager
        val baseModifier = w0.m_2.a
        val dimensLocal: CompositionLocal<*> = ThemeLocals.LocalDimens
        K.c_2.b(composer, h0_2.b(baseModifier, (composer.j(dimensLocal) as Dimens).headerSpacing))
        val stateValue: State<Any?> = android.support.v4.media.session.b_2.w(serverState, composer, 0)
        // This local shadows the serverState property, so from here on the name means the current
        // UiState, possibly null.
        val serverState = stateValue.value as UiState?
        val title: String
        // Example: Loaded with UnlockedServers of 12 entries gives the text followed by " (12)".
        // Any other ServerList, Loading or null gives the text alone.
        if (serverState is Loaded) {
            composer.W(-111296138)
            // A Loaded whose data is not a ServerList throws ClassCastException here.
            val data = serverState.data as ServerList
            if (data is UnlockedServers) {
                composer.W(-111203448)
                val count = data.servers.size
                val text = G4.x_2.C(2132017926, composer)
                title = "$text ($count)"
                composer.p(false)
            } else {
                composer.W(-2081790881)
                title = G4.x_2.C(2132017926, composer)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.W(-2081787617)
            title = G4.x_2.C(2132017926, composer)
            composer.p(false)
        }
        HeaderBar.draw(null, HeaderModel(title, HeaderIcon.CLOSE), onClose, null, composer, 0, 9)

        K.c_2.b(composer, h0_2.b(baseModifier, (composer.j(dimensLocal) as Dimens).spacing))
        val listModifier = K.c_2.n(baseModifier, (composer.j(dimensLocal) as Dimens).spacing, 0.0f, 2)

        val verticalArrangementOnComposition = Y_2(3, 7, 118)
        composer.W(-2081761393)
        val focusChanged = composer.h(focusManager)
        var cardModifier = composer.L()
        val empty: h0.f_2 = h0.n.a
        // A new SingleCaptureLambda is built and handed to composer.h0 only when composer.h
        // reports true for focusManager or composer.L() returned the `empty` object. Otherwise the
        // stored instance is reused.
        if (focusChanged || cardModifier === empty) {
            cardModifier = SingleCaptureLambda(focusManager, 6)
            composer.h0(cardModifier)
        }
        val keyboardAction = cardModifier as (Any?) -> Any?
        composer.p(false)
        val horizontalAlignmentOnComposition = X_2(keyboardAction, 62)
        val topStart = ServerListLocals.serverListLocal
        val selectedServer = selectedServer
        // selectedServer goes both to the search field and, together with onRetry, into the
        // trailing content.
        val trailingContent = p0.k_2.c(624803800, SearchTrailingContent(selectedServer, onRetry), composer)
        SearchField.draw(
            listModifier,
            selectedServer,
            null,
            0L,
            0,
            null,
            verticalArrangementOnComposition,
            horizontalAlignmentOnComposition,
            0.0f,
            onServerClick,
            null,
            null,
            null,
            topStart,
            trailingContent,
            composer,
            1572864,
            221184,
            15676,
        )

        val leafScope = M.w_2.a(composer)
        // A second read of the state for the body. A null value skips the whole when, so the list
        // area stays empty.
        val valueInit = stateValue.value as UiState?
        composer.W(-2081710650)
        if (valueInit != null) {
            when (valueInit) {
                is Loaded -> {
                    composer.W(-1495989740)
                    val fillModifier = K.c_2.g(h0_2.c)
                    val contentPadding = K.c_2.a((composer.j(dimensLocal) as Dimens).spacing, 1)
                    composer.W(-463889394)
                    val onItemSelected = onItemSelected
                    // Kotlin's `or` evaluates both sides, so composer.f runs for the state and for
                    // the callback every time. Either returning true, or the `empty` value,
                    // rebuilds the list lambda.
                    val serverListContent = composer.f(valueInit) or composer.f(onItemSelected)
                    var sourceInformation = composer.L()
                    if (serverListContent || sourceInformation === empty) {
                        // The lambda captures the whole Loaded state, not just its data, together
                        // with onItemSelected.
                        sourceInformation = DoubleCaptureLambda(5, valueInit, onItemSelected)
                        composer.h0(sourceInformation)
                    }
                    val listContent = sourceInformation as (Any?) -> Any?
                    composer.p(false)
                    A5.x_2.F(
                        fillModifier,
                        leafScope,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent,
                        composer,
                        0,
                    )
                    composer.p(false)
                }

                Loading -> {
                    composer.W(-1492798631)
                    val fillElement: Modifier = h0_2.c
                    val measurePolicy: MeasurePolicy = K.q_2.d(w0.c_2.f, false)
                    // This branch sets up a node by hand. The measure policy, locals map and
                    // modifier are computed first. Either composer.k with the node factory or
                    // composer.k0 is called, chosen by composer.S, and then h0.i_2 applies the
                    // values.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: CompositionLocalMap = composer.l()
                    val materializedModifier = w0.a_2.c(composer, fillElement)
                    val nodeFactory = V0.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    h0.i_2.z(V0.f_2.e, composer, measurePolicy)
                    h0.i_2.z(V0.f_2.d, composer, localMap)
                    h0.i_2.r(composer, compositeKeyHash, V0.f_2.f)
                    h0.i_2.v(composer, V0.f_2.g)
                    h0.i_2.z(V0.f_2.c, composer, materializedModifier)
                    val colors = composer.j(ThemeLocals.LocalColors) as Colors
                    // J_2.a receives the theme's tertiary colour.
                    J_2.a(null, colors.getTertiary(), 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                    // Only this branch passes true before the closing false.
                    composer.p(true)
                    composer.p(false)
                }

                else -> {
                    composer.W(-463901185)
                    composer.p(false)
                    // Any non-null UiState other than Loaded or Loading ends here after its paired
                    // calls, throwing NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // Matches the W call made before the null check, so it runs whether or not the state was
        // null.
        composer.p(false)
        M1.b_2.a(0, composer)
    }
}
