/*
 * Adapts one BiThunk class to seven different two-argument call sites. The constructor captures
 * three values and an integer kind, and invoke casts those captures to the types the chosen branch
 * expects. Kind 1 is a scroll step that tracks the amount consumed so far in a shared float
 * reference. Kind 5 emits a layout node directly through the ComposerState. Every other kind
 * forwards the captures, the composer and a changed-flags value to one render function. The casts
 * are unchecked and fail at run time if a kind is paired with captures of other types, so each
 * creator must keep the kind and the three values consistent.
 */
package app.core.tasks

import ads.renderer.AdRenderer
import androidx.lifecycle.B_2
import base.FunctionMarker
import boxes.BoxLayouts
import callbacks.StateCallback
import composables.ComposableBlock
import functions.BiThunk
import functions.SuspendFunction
import functions.Thunk
import kotlin.jvm.internal.Ref
import layoutui.LayoutModifiers
import nodes.NodeSetters
import offers.OfferDetails
import offers.OfferItem
import offerscreens.AdViews
import offerscreens.OfferViews
import runtime.ComposeUtils
import runtime.ComposerState
import runtime.RememberMarker
import runtime.ValueState
import screens.ScreenViews
import scrolling.FlingScopeHolder
import scrolling.ScrollHandler
import app.server.ServerItemState
import textfield.SelectionViews
import textselection.SelectionController
import uimodifier.Alignments
import uimodifier.ModifierMaterializer
import uimodifier.UiModifier

// Runs one of several two-argument callbacks, chosen by [kind], on the three captured values.
class DispatchingBiThunk(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : BiThunk {

    constructor(first: Any?, second: Any?, third: FunctionMarker?, flag: Int, kind: Int) : this(first, second, third, kind)

    /**
     * firstArg is the scroll value for kind 1 and the composer for every other kind. secondArg is
     * read only by kind 5, where it carries the changed-flags Int. Every branch returns Unit.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (kind) {
            1 -> {
                val floatValue = firstArg as Float
                val ref = first as Ref.FloatRef
                // The delta is measured from the total already recorded in ref, not from the
                // previous raw value: with ref at 10 and a new value of 25, the step requested is
                // 15.
                val delta = floatValue - ref.element
                val triple = second as ScrollHandler
                val nextItem = triple.floatToOffset(triple.reverseDelta(delta))
                val handler = (third as FlingScopeHolder).handler
                // performScroll's result is mapped back through the reverse conversions and added
                // to ref. Because ref only advances by what was consumed, any unconsumed part of a
                // step is included again in the delta of the next call.
                val consumed = triple.offsetToFloat(triple.reverseOffset(handler.performScroll(handler.scrollScope, nextItem, 1)))
                ref.element += consumed
                return Unit
            }

            0 -> {
                val composerState = firstArg as ComposerState
                // Kinds 0, 6, 4, 3 and the fallback pass updateChangedFlags(1), while kind 2
                // passes updateChangedFlags(385). None of these branches read secondArg.
                val someChanged = ComposeUtils.updateChangedFlags(1)
                val innerItem = second as ServerItemState
                val lambdaItem = third as SuspendFunction
                ScreenViews.renderServerItem(first as UiModifier, innerItem, lambdaItem, composerState, someChanged)
                return Unit
            }

            6 -> {
                val composerState = firstArg as ComposerState
                val someChanged = ComposeUtils.updateChangedFlags(1)
                val snowHit = second as Thunk
                val sunriseHit = third as Thunk
                ScreenViews.renderActionPair(first as UiModifier, snowHit, sunriseHit, composerState, someChanged)
                return Unit
            }

            2 -> {
                val composerState = firstArg as ComposerState
                val someChanged = ComposeUtils.updateChangedFlags(385)
                val smallSpec = second as SelectionController
                val scrollSpec = third as ComposableBlock
                SelectionViews.renderSelection(first as UiModifier, smallSpec, scrollSpec, composerState, someChanged)
                return Unit
            }

            4 -> {
                val composerState = firstArg as ComposerState
                val someChanged = ComposeUtils.updateChangedFlags(1)
                val gravityItem = second as OfferDetails
                val innerCondition = third as Thunk
                OfferViews.renderOfferDetails(first as UiModifier, gravityItem, innerCondition, composerState, someChanged)
                return Unit
            }

            3 -> {
                val composerState = firstArg as ComposerState
                val someChanged = ComposeUtils.updateChangedFlags(1)
                val caption = second as OfferItem
                val phoneCallback = third as Thunk
                android.support.v4.media.session.b_2.b(first as UiModifier, caption, phoneCallback, composerState, someChanged)
                return Unit
            }

            5 -> {
                val composerState = firstArg as ComposerState
                val intFlags = secondArg as Int
                // With flags 6 the low two bits are 2, so false is passed. With flags 3 they are
                // 3, so true is passed together with bit 1 being set.
                val shouldSkipWork = (intFlags and 3) != 2
                // When shouldExecute is false the whole group is skipped with skipToGroupEnd, and
                // no node is emitted.
                if (composerState.shouldExecute(intFlags and 1, shouldSkipWork)) {
                    // The StateCallback is built only when rememberedValue returns the EMPTY
                    // marker, that is, on the first pass. Later passes reuse the stored instance,
                    // so the modifier below receives the same callback object every time.
                    var hasCached = composerState.rememberedValue()
                    if (hasCached === RememberMarker.EMPTY) {
                        hasCached = StateCallback(second as ValueState, 7)
                        composerState.updateRememberedValue(hasCached)
                    }
                    val value = hasCached as SuspendFunction

                    val spacingRatio = LayoutModifiers.withCallback(first as UiModifier, value)
                    val spaceDimension = BoxLayouts.measurePolicy(Alignments.defaultAlignment, true)
                    val hashCode = composerState.compoundKeyHash.hashCode()
                    val dynamicProvidableCompositionLocal = composerState.currentLocalMap()
                    val aspectRatioSpec = ModifierMaterializer.materialize(composerState, spacingRatio)
                    val nodeFactory = NodeSetters.nodeFactory

                    // Node emission keeps a fixed order: start the reusable node, then create it
                    // when inserting or reuse the existing one, apply the setters, compose the
                    // children, and end the node. The setters act on the node opened here.
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(nodeFactory)
                    } else {
                        composerState.useNode()
                    }

                    ComposeUtils.applySetter(NodeSetters.setMeasurePolicy, composerState, spaceDimension)
                    ComposeUtils.applySetter(NodeSetters.setLocalMap, composerState, dynamicProvidableCompositionLocal)
                    ComposeUtils.applyHashSetter(composerState, hashCode, NodeSetters.setCompositeKeyHash)
                    ComposeUtils.applyInitializer(composerState, NodeSetters.setResolvedDefaults)
                    ComposeUtils.applySetter(NodeSetters.setModifier, composerState, aspectRatioSpec)

                    val layoutBoxes = third as ComposableBlock
                    // The children are composed while the node is still open, so they attach
                    // beneath it. endNode closes it afterwards.
                    layoutBoxes.invoke(composerState, 0)
                    composerState.endNode(true)
                } else {
                    composerState.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any kind not listed above lands here, including 7 or a negative value, and is
                // handled as an ad render with an AdRenderer in first.
                val composerState = firstArg as ComposerState
                val someChanged = ComposeUtils.updateChangedFlags(1)
                val outlineFillSpec = second as B_2
                val yForwardedSuspended = third as SuspendFunction
                AdViews.renderAd(first as AdRenderer, outlineFillSpec, yForwardedSuspended, composerState, someChanged)
                return Unit
            }
        }
    }
}
