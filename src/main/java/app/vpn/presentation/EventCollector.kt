/*
 * Holds flow collectors, one per index, that each treat emitted values differently and work on the
 * two untyped fields. Some branches forward to another collector: filtered, after skipping the
 * first value, after a side action, while recording a failure, or until a predicate ends the flow.
 * Others keep Compose interaction lists and turn them into flags or state-layer alpha animations.
 * The rest render VPN session state, route events, animate offsets, or narrow invalidated table
 * names. Branches that stop a flow early throw AbortFlowException carrying this collector, so the
 * code that started collection can tell its own abort apart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.vpn.presentation

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import events.Event
import events.EventRouter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import logs.DefaultLogger
import com.valtavo.presentation.features.home.vpn.VpnFragment
import routing.Route
import session.VpnSessionState

/**
 * Flow collector whose behaviour is selected by [index]; [primary] and [delegate]
 * hold the state each variant works on.
 */
class EventCollector(
    val index: Int,
    val primary: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    // Emits START once, the first time the subscription count becomes positive.
    suspend fun emitIndexed(count: Int) {
        // A count of zero or less does nothing and leaves the flag unchanged.
        if (count > 0) {
            // The shared BooleanRef keeps later positive counts from sending START again, even
            // after the count drops to zero and rises back.
            val started = primary as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Every branch casts value, primary and delegate for its own purpose; the index passed at
        // construction must match what the collected flow emits.
        when (index) {
            0 -> {
                val sessionState = value as VpnSessionState
                val fragment = delegate as VpnFragment
                // Here primary is the logger and delegate is the fragment, the reverse of the
                // layout other branches use.
                val logTag = fragment.logTag
                // The view lifecycle is read again before each step, so a state change during the
                // log call is seen; a null lifecycle skips both rendering and review.
                val currentState = fragment.viewLifecycleOwnerOrNull?.lifecycle?.currentState
                (primary as DefaultLogger).log(
                    logTag,
                    "vpn sessionStateFlow: vpnSessionState=$sessionState, currentLifecycleState=$currentState",
                    null
                )
                val stateForRender = fragment.viewLifecycleOwnerOrNull?.lifecycle?.currentState
                // Rendering happens only from STARTED upward, so a value that arrives while
                // stopped is logged but never drawn until a later emission.
                if (stateForRender != null && stateForRender >= Lifecycle.State.STARTED) {
                    fragment.renderSessionState(sessionState)
                }
                val stateForReview = fragment.viewLifecycleOwnerOrNull?.lifecycle?.currentState
                // The review check needs RESUMED and a CONNECTED session; any other session state
                // in the resumed state only logs why it was skipped.
                if (stateForReview != null && stateForReview >= Lifecycle.State.RESUMED) {
                    if (sessionState != VpnSessionState.CONNECTED) {
                        (fragment.logger as DefaultLogger).log(
                            fragment.logTag,
                            "showReviewIfRequired: no connection, sessionState=$sessionState",
                            null
                        )
                    } else {
                        // Launched in the fragment's lifecycleScope, so this emit returns without
                        // waiting for the review flow.
                        fragment.lifecycleScope.launch(block = ShowReviewTask(fragment, null))
                    }
                }
            }
            1 -> {
                (primary as EventRouter).route(delegate as Route, value as Event)
            }
            2 -> {
                val interaction = value as Interaction
                val interactions = primary as MutableObjectList<Interaction>
                // Start events are added to the shared list and each end event removes its paired
                // start, so the list holds only interactions still in progress.
                if (interaction is HoverInteraction.Enter ||
                    interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    // An Exit whose Enter was never added removes nothing and leaves the list
                    // unchanged.
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.remove(interaction.press)
                }
                // 1 = focused, 2 = hovered, 4 = pressed
                var flags = 0
                // Flags are rebuilt from the whole list on every event. For example, hover Enter
                // then Press gives 2 or 4 = 6, and a later Release drops the press, leaving 2.
                interactions.forEach { current ->
                    if (current is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (current is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (current is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                (delegate as Q.a0_2).b.j(flags)
            }
            3 -> {
                // A failure thrown by the downstream collector is stored in the shared ref before
                // being rethrown, so code holding that ref can see which exception came from
                // downstream.
                try {
                    (primary as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (delegate as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            4 -> {
                // Skips the first value, forwards the rest.
                val skipped = primary as Ref.IntRef
                val count = skipped.element
                // The count stops rising at 1, so the IntRef does not grow with long flows.
                if (count >= 1) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
            }
            5 -> {
                // Values pass downstream while the predicate holds; the first false value is not
                // forwarded and ends collection by aborting.
                if ((primary as suspend (Any?) -> Boolean).invoke(value)) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // Values failing the predicate are dropped. The first passing one is stored in the
                // ref and collection stops, so at most one value is ever kept.
                if ((primary as suspend (Any?) -> Boolean).invoke(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // The side action finishes before the value goes downstream, so the downstream
            // collector sees values only after their action has run.
            7 -> {
                (delegate as suspend (Any?) -> Any?).invoke(value)
                (primary as FlowCollector<Any?>).emit(value)
            }
            // Numbers are turned into an Int here; for example 2.9 becomes 2 before the
            // positive-count check.
            8 -> emitIndexed((value as Number).toInt())
            9 -> {
                val offset = value as Offset
                val animatable = primary as C.d_2
                // The launched path is chosen only when both offsets are specified and their y
                // differs. For example, current (10, 5) and new (20, 5) have equal y and take the
                // other branch, as does any unspecified offset.
                if ((animatable.d() as Offset).isSpecified &&
                    offset.isSpecified &&
                    (animatable.d() as Offset).y != offset.y
                ) {
                    (delegate as CoroutineScope).launch(block = b0.L_2(animatable, offset, null))
                } else {
                    C.S_2.a(animatable.f, C.c_2(animatable, offset, null))
                }
            }
            10 -> {
                val invalidated = value as Set<String>
                val tableNames = delegate as Array<String>
                // buildSet keeps each table name at most once, even if several invalidated names
                // match it.
                val matched = buildSet {
                    for (tableName in tableNames) {
                        for (name in invalidated) {
                            if (Ud.y_2.c0(tableName, name, true)) {
                                add(tableName)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                // An empty match set is never emitted, so downstream sees only invalidations that
                // touch at least one of its tables.
                if (matched != null) {
                    (primary as FlowCollector<Set<String>>).emit(matched)
                }
            }
            else -> {
                val interaction = value as Interaction
                val node = primary as d0.a_2
                if (interaction is PressInteraction) {
                    // Press interactions bypass the state layer and go either straight to H0 or
                    // onto the node's y, depending on node.x.
                    if (node.x) {
                        node.H0(interaction)
                    } else {
                        node.y.a(interaction)
                    }
                } else {
                    var stateLayer = node.u
                    // The state layer is created on the first non-press interaction and kept in
                    // node.u for later events.
                    if (stateLayer == null) {
                        stateLayer = G0.a_2(node.q, node.t)
                        V0.k_2.j(node)
                        node.u = stateLayer
                    }
                    val interactions = stateLayer.e as ArrayList<Interaction>
                    // Any other interaction type returns at once, leaving the list, the shown
                    // interaction and any running animation untouched.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The most recently added interaction still in progress decides the shown
                    // state; an unchanged result starts no new animation.
                    val newInteraction = interactions.lastOrNull()
                    if (stateLayer.f as Interaction? != newInteraction) {
                        val scope = delegate as CoroutineScope
                        if (newInteraction != null) {
                            (stateLayer.c as e0.h_2).invoke()
                            val isHover = newInteraction is HoverInteraction.Enter
                            // Hover fades to 0.08, focus to 0.1 and drag to 0.16.
                            val targetAlpha = if (isHover) {
                                0.08f
                            } else if (newInteraction is FocusInteraction.Focus) {
                                0.1f
                            } else if (newInteraction is DragInteraction.Start) {
                                0.16f
                            } else {
                                0.0f
                            }
                            // Hover keeps the shared default spec; focus and drag each use a 45 ms
                            // linear tween.
                            var spec: TweenSpec<Float> = d0.f_2.a
                            if (!isHover) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch(block = d0.h_2(stateLayer, targetAlpha, spec, null))
                        } else {
                            // When the list empties, the fade-out uses a 150 ms linear tween only
                            // if the interaction being cleared was a drag start; otherwise the
                            // default spec.
                            val previous = stateLayer.f as Interaction?
                            var spec: TweenSpec<Float> = d0.f_2.a
                            if (previous !is HoverInteraction.Enter &&
                                previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch(block = d0.i_2(stateLayer, spec, null))
                        }
                        // Recorded after launching, so the next event compares against the
                        // interaction just animated to.
                        stateLayer.f = newInteraction
                    }
                }
            }
        }
    }
}
