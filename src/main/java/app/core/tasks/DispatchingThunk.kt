/*
 * Packs many unrelated zero-argument callbacks into one Thunk class. Each instance holds a kind
 * and two captured values, and invoke casts the captures and runs the branch for that kind. The
 * branches include trimming a back stack, launching a coroutine, transforming cached text,
 * unregistering connectivity and preference listeners, queuing work operations, placing a dragged
 * selection handle, and feeding a hash set into a sink. Some branches return Unit and others
 * return a computed value, so a caller must know what the kind it built yields. The two secondary
 * constructors fix the kind to 7 or 19 for their call sites.
 */
package app.core.tasks

import actions.IndexedAction
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import background.LocalConsumerNode
import background.ShapeBackgroundNode
import backstack.EntryStack
import backstack.StackEntry
import collections.EmptyEntries
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.C5_2
import com.inmobi.media.Rn
import com.inmobi.media.Sn
import com.inmobi.media.Yo
import com.inmobi.media.Zo
import composables.AtomicIntValue
import content.StyledContent
import contentstyle.ContentColor
import contentstyle.ContentScope
import continuations.SuspendLambda
import controllers.ConstraintCallback
import controllers.ConstraintController
import coroutines.CoroutineScope
import coroutines.CoroutineUtils
import coroutines.StartMode
import errors.NoMatchingBranchException
import functions.SuspendFunction
import functions.Thunk
import geometry.OffsetValue
import geometryutil.OffsetRounding
import gestures.GestureEvent
import gestures.GestureHandler
import graphics.OptionsHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layoutui.Coordinates
import layoutui.UiLocals
import logging.Logger as LogcatSink
import netconstraints.ConstraintTags
import app.work.ConstraintsTrackerUtils
import app.vpn.service.NetworkStateCallback as MonitorCallback
import app.vpn.service.NetworkMonitor
import nodes.DrawScopeNode
import nodes.NodeLocals
import app.factory.SubscriptionItemState as OfferState
import plans.CompositePlan
import positions.PositionCalculator
import runnables.ThunkRunnable
import runtime.Action
import runtime.FloatState
import runtime.ObjectSink
import runtime.ValueState
import scatter.HashSetStore
import scrollstate.ScrollIndicator
import app.server.ServerItemState
import app.factory.SubscriptionItemState
import textfield.AnnotatedTextCache
import textfield.SelectionHandle
import textfield.TextBuilderScope
import textlayout.AnnotatedText
import textselection.SelectionController
import textselection.SelectionHandleMappings
import textselection.SuspendBlock
import units.IntOffsetValue
import units.IntSizeValue
import app.ui.view.ComponentHolder
import work.WorkRuntime
import work.WorkScheduler
import workconstraints.ConstraintListener
import worklog.WorkLogger
import workops.WorkOperation

// Runs one of several callbacks, chosen by [kind], on the two captured values.
class DispatchingThunk(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Thunk {

    /**
     * Builds a kind-7 instance that trims entryStack at entry.
     */
    constructor(entryStack: EntryStack, entry: StackEntry, flag: Boolean) : this(7, entryStack, entry)

    /**
     * Builds a kind-19 instance. The lambda is stored as a SuspendLambda and cast back when the
     * coroutine is launched.
     */
    constructor(coroutineScope: CoroutineScope, lambda: SuspendFunction) : this(19, coroutineScope, lambda as SuspendLambda)

    override fun invoke(): Any? {
        when (kind) {
            7 -> {
                val coroutineScope = first as EntryStack
                val workRequest = second as StackEntry
                // The read and the replacement of the back stack both happen under the stack's
                // lock. No other holder of that lock can change the list between them.
                synchronized(coroutineScope.lock) {
                    val listSharedFlow = coroutineScope.backStack
                    val list = listSharedFlow.getValue() as Iterable<*>
                    // Keeps the entries that come before the given one.
                    val filteredList = ArrayList<Any?>()
                    // Matching uses equals and stops at the first hit. For [A, B, C] and entry B
                    // the result is [A], and for entry A it is empty. If the entry is absent,
                    // every element is copied.
                    for (item in list) {
                        if (item == workRequest) {
                            break
                        }
                        filteredList.add(item)
                    }
                    listSharedFlow.updateState(null, filteredList)
                }
                return Unit
            }

            19 -> {
                val start = StartMode.UNDISPATCHED
                val lambda = second as SuspendLambda
                val block = SuspendBlock(lambda as SuspendFunction, null)
                // The block wrapping the stored lambda is launched in the scope held in first,
                // with UNDISPATCHED as the start mode.
                CoroutineUtils.launch(
                    first as CoroutineScope,
                    null,
                    start,
                    block,
                    1
                )
                return Unit
            }

            12 -> {
                val compositePlan = first as CompositePlan
                val target = second as String
                // Unlike most kinds, this one returns a value: whatever lookup yields for the
                // captured string.
                return compositePlan.lookup(target)
            }

            10 -> {
                val result = first as AnnotatedTextCache?
                if (result != null) {
                    val filterList = result.transformers
                    // With no transformers the cached text is kept as it is. Otherwise each
                    // transformer runs in list order on one TextBuilderScope seeded with the
                    // cached text, so later transformers see the edits made by earlier ones.
                    val finalFilter = if (filterList.isEmpty()) {
                        result.text
                    } else {
                        val intentFilter = result.text
                        val linker = TextBuilderScope(intentFilter)
                        val count = filterList.size
                        for (index in 0 until count) {
                            val filterObj = filterList.get(index) as SuspendFunction
                            filterObj.invoke(linker)
                        }
                        linker.text
                    }
                    // The result is written back into the cache. When it is null, or when there is
                    // no cache at all, the fallback text from second is returned instead.
                    result.text = finalFilter
                    if (finalFilter != null) {
                        return finalFilter
                    }
                }
                return second as AnnotatedText?
            }

            11 -> {
                // Kinds 11 and 3 do the same work: they pass the offer id from the captured state
                // to the captured handler.
                val offerState = second as OfferState
                val targetOfferId = offerState.offerId
                val handler = first as SuspendFunction
                handler.invoke(targetOfferId)
                return Unit
            }

            0 -> {
                val repeatSuspendFun = first as SuspendFunction
                val loadingState = second as ServerItemState
                repeatSuspendFun.invoke(loadingState)
                return Unit
            }

            6 -> {
                val scope = EmptyEntries.INSTANCE
                val contentColor = second as ContentColor
                val parentScope = first as ContentScope
                // A new StyledContent is built on every call from the parent scope, an empty entry
                // set and the colour.
                return StyledContent(parentScope, scope, contentColor)
            }

            5 -> {
                val controller = first as ConstraintController
                val connectivityManagerLink = second as ConstraintCallback
                val queue = controller.tracker
                synchronized(queue.lock) {
                    // Tracking stops only when this callback was actually in the list and its
                    // removal left the list empty. Removing an unknown callback changes nothing.
                    if (queue.listeners.remove(connectivityManagerLink) && queue.listeners.isEmpty()) {
                        queue.stopTracking()
                    }
                }
                return Unit
            }

            2 -> {
                val atomicCounter = first as Ref.ObjectRef<Any?>
                val controller = second as LocalConsumerNode
                val executor = UiLocals.primaryLocal
                // The value of primaryLocal, as seen from this node, is stored into the shared
                // reference. This is how the caller gets a result out of a thunk that returns
                // Unit.
                val deferred = NodeLocals.currentValueOf(controller, executor)
                atomicCounter.element = deferred
                return Unit
            }

            1 -> {
                val alignmentItem = first as ShapeBackgroundNode
                val stateController = alignmentItem.shape
                val verticalTilt = second as DrawScopeNode
                val forceMove = verticalTilt.canvasScope.size()
                val someSpec = verticalTilt.layoutDirection
                // The outline depends on the current canvas size and layout direction. It is
                // rebuilt from the shape on each call and cached on the node.
                val pivots = stateController.createOutline(forceMove, someSpec, verticalTilt)
                alignmentItem.outline = pivots
                return Unit
            }

            8 -> {
                val gateInt = first as WorkRuntime
                val b2 = gateInt.workDatabase
                val x2 = second as String
                // The operation is wrapped in a ThunkRunnable and passed to the work database, and
                // then WorkScheduler runs with the current configuration, database and schedulers.
                // Kind 9 follows the same sequence with a UUID-keyed IndexedAction.
                val y2 = WorkOperation(b2, x2, gateInt, 1)
                val z2 = ThunkRunnable(y2, 5)
                b2.o(z2)
                val b3 = gateInt.configuration
                val c3 = gateInt.workDatabase
                val e3 = gateInt.schedulers
                WorkScheduler.schedule(b3, c3, e3)
                return Unit
            }

            9 -> {
                val gateInt = first as WorkRuntime
                val b2 = gateInt.workDatabase
                val x2 = second as java.util.UUID
                val y2 = IndexedAction(11, gateInt, x2)
                val z2 = ThunkRunnable(y2, 5)
                b2.o(z2)
                val b3 = gateInt.configuration
                val c3 = gateInt.workDatabase
                val e3 = gateInt.schedulers
                WorkScheduler.schedule(b3, c3, e3)
                return Unit
            }

            4 -> {
                val listener = first as ConstraintListener
                val manager = second as ConnectivityManager
                synchronized(ConstraintsTrackerUtils.lock) {
                    val onConstraintChangedListeners = ConstraintsTrackerUtils.listeners
                    onConstraintChangedListeners.remove(listener)
                    // All listeners share one network callback. Once the set is empty after this
                    // removal, the callback is unregistered and the cached network state, the
                    // registered flag and the connected flag are all cleared.
                    if (onConstraintChangedListeners.isEmpty()) {
                        WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        val receiver = ConstraintsTrackerUtils.networkCallback
                        manager.unregisterNetworkCallback(receiver)
                        ConstraintsTrackerUtils.callbackRegistered = false
                        ConstraintsTrackerUtils.lastNetworkState = null
                        ConstraintsTrackerUtils.connected = false
                    }
                }
                return Unit
            }

            16 -> {
                val id = first as Context
                val clickInfoInternal = second as TextClassification
                val text = clickInfoInternal.text
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so the same text always gives the same request code.
                val requestCode = text?.hashCode() ?: 0
                val activityIntent = clickInfoInternal.getIntent()
                val pendingIntent = PendingIntent.getActivity(id, requestCode, activityIntent, 201326592)
                val version = Build.VERSION.SDK_INT
                // From API 34 the send carries an options bundle built by
                // OptionsHelper.withBackgroundStart, and a CanceledException is caught and logged.
                // Below 34 the plain send is used, with no catch in this branch.
                if (version >= 34) {
                    try {
                        val options = OptionsHelper.withBackgroundStart(ActivityOptions.makeBasic())
                        val bundle = options.toBundle()
                        pendingIntent.send(bundle)
                    } catch (ex: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $ex")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            17 -> {
                (first as SharedPreferences)
                    .unregisterOnSharedPreferenceChangeListener(second as SharedPreferences.OnSharedPreferenceChangeListener)
                return Unit
            }

            13 -> {
                val holder = first as Ref.ObjectRef<Any?>
                val invokable = second as Thunk
                // The thunk's result is stored in holder, so the caller can read it after this
                // call returns Unit.
                val result = invokable.invoke()
                holder.element = result
                return Unit
            }

            14 -> {
                val someSpec = first as PositionCalculator
                val invokable = second as Thunk
                val filtered = someSpec.positionOf(invokable.invoke() as Coordinates)
                // The computed position is rounded and then wrapped as an IntOffsetValue.
                val sanitized = OffsetRounding.round(filtered)
                return IntOffsetValue(sanitized)
            }

            15 -> {
                val stateUpdate = first as GestureHandler
                val entry = second as GestureEvent
                stateUpdate.onGesture.invoke(entry)
                return Unit
            }

            22 -> {
                val container = first as View
                val manifest = second as Yo
                return Zo.a(container, manifest)
            }

            20 -> {
                val banner = first as InMobiBanner
                val data = second as ByteArray
                return InMobiBanner.a(banner, data)
            }

            25 -> {
                val backHandler = first as ScrollIndicator
                val overScroll = second as FloatState
                val viewportHeight = overScroll.floatValue
                val inputVal = backHandler.state.offset()
                // The indicator's offset is mapped against the captured height h: progressRatio =
                // (offset - h) / -h, which is 1 - offset / h. With h = 100, an offset of 25 gives
                // 0.75 and an offset of 100 gives 0. The ratio is then passed to b_2.i together
                // with 0 and 1.
                val deltaY = (0.0f - viewportHeight)
                val progressRatio = (inputVal - viewportHeight) / deltaY
                return android.support.v4.media.session.b_2.i(progressRatio, 0.0f, 1.0f)
            }

            3 -> {
                val offerSpec = second as SubscriptionItemState
                val offerId = offerSpec.offerId
                val plan = first as SuspendFunction
                plan.invoke(offerId)
                return Unit
            }

            21 -> {
                val inner = first as View
                val metrics = second as Rn
                return Sn.a(inner, metrics)
            }

            23 -> {
                val metrics = first as com.inmobi.media.c_2
                val tier = second as C5_2
                return com.inmobi.media.c_2.a(metrics, tier)
            }

            24 -> {
                val overlay = first as Context
                val callbackHook = second as com.inmobi.media.k_2
                return com.inmobi.media.q_2.a(overlay, callbackHook)
            }

            18 -> {
                // Kind 18 computes where the dragged selection handle should be drawn. The packed
                // size keeps its width in the upper 32 bits, and that width is used below as a
                // tolerance.
                val id = (second as ValueState).value as IntSizeValue
                val packedName = id.packedValue
                val unwrappedName = first as SelectionController
                // The unspecified offset is returned if any of these is missing: a drag position,
                // transformed text, non-empty text, a dragging handle, the state with its layout,
                // or the delegate text.
                val handlerScope = unwrappedName.currentDragPosition()
                // Packed unspecified offset, returned when no position can be computed.
                var packedOffset = 9205357640488583168L
                if (handlerScope != null) {
                    val linksUtil = unwrappedName.transformedText()
                    if (linksUtil != null && linksUtil.text.length != 0) {
                        val key = unwrappedName.draggingHandle.value as SelectionHandle?

                        val keyPtr = if (key == null) -1 else SelectionHandleMappings.handleOrder[key.ordinal]
                        // handleOrder maps the handle's ordinal, and -1 (also used when no handle
                        // is dragged) leaves the unspecified offset. The value 1 or 2 reads the
                        // upper 32 bits of the packed selection and 3 reads the lower 32 bits. Any
                        // other value throws NoMatchingBranchException.
                        if (keyPtr != -1) {
                            val rawOffset = if (keyPtr != 1 && keyPtr != 2) {
                                if (keyPtr != 3) {
                                    throw NoMatchingBranchException()
                                }
                                val rawPair = unwrappedName.fieldValue().selection
                                rawPair and 0xffffffffL
                            } else {
                                val rawPair = unwrappedName.fieldValue().selection
                                rawPair shr 32
                            }
                            val targeted = rawOffset.toInt()

                            val diff = unwrappedName.state
                            if (diff != null) {
                                val result = diff.layoutState()
                                if (result != null) {
                                    val listLayout = unwrappedName.state
                                    if (listLayout != null) {
                                        val transParent = listLayout.textDelegate.text
                                        if (transParent != null) {
                                            // The raw selection offset is mapped into the
                                            // transformed text and then passed to b_2.j with 0 and
                                            // the transformed length before the line lookup.
                                            val offset = unwrappedName.offsetMapping.originalToTransformed(targeted)
                                            val coercedOffset = android.support.v4.media.session.b_2.j(offset, 0, transParent.text.length)

                                            // The drag position is converted to local coordinates.
                                            // Its x is the float whose bits sit in the upper 32
                                            // bits.
                                            val leftCoord = result.toLocalPosition(handlerScope.packedValue)
                                            val leftIt = Float.fromBits((leftCoord shr 32).toInt())

                                            val pParagraph = result.layoutResult
                                            val lines = pParagraph.lineMetrics
                                            val dParagraph = lines.lineForOffset(coercedOffset)
                                            val leftMax = pParagraph.lineLeft(dParagraph)
                                            val rightMax = pParagraph.lineRight(dParagraph)

                                            // The line's left and right edges are passed in min
                                            // and max order, so the smaller edge always comes
                                            // first even when lineLeft exceeds lineRight.
                                            val leftClamped = android.support.v4.media.session.b_2.i(leftIt, min(leftMax, rightMax), max(leftMax, rightMax))

                                            // The position is kept when the size is 0, or when x
                                            // lies within half the width of leftClamped. Half uses
                                            // integer division, so a width of 41 gives 20. With x
                                            // = 130, leftClamped 100 and width 40, the gap of 30
                                            // exceeds 20, so the unspecified offset remains.
                                            if (IntSizeValue.isEqual(packedName, 0L)
                                                || !(abs(leftIt - leftClamped) > (packedName shr 32).toInt() / 2)) {
                                                val dir = lines.lineTop(dParagraph)
                                                // y is the vertical middle of the line: a top of 10
                                                // and a bottom of 30 give 20.
                                                val finalCoord = (lines.lineBottom(dParagraph) - dir) / 2 + dir

                                                // x's float bits go into the upper 32 bits and y's
                                                // into the lower 32 bits, the same layout read from
                                                // the drag position above.
                                                packedOffset = (leftClamped.toRawBits().toLong() shl 32) or
                                                    (finalCoord.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return OffsetValue(packedOffset)
            }

            27 -> {
                val memoryLinks = first as ComponentHolder
                val someSpec = second as Thunk
                // Stores the thunk as the holder's measurePolicy and does not run it.
                memoryLinks.measurePolicy = someSpec
                return Unit
            }

            26 -> {
                val memoryLinks = first as NetworkMonitor
                val someSpec = second as MonitorCallback
                // An exception thrown while unregistering is logged with the monitor's tag rather
                // than rethrown. A null connectivity manager is simply skipped.
                try {
                    (memoryLinks.logger as LogcatSink).debug(memoryLinks.tag, "networkCallback: unregistering networkCallback", null)
                    val connectivityManager = memoryLinks.connectivityManager.value as ConnectivityManager?
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(someSpec)
                    }
                } catch (e: Exception) {
                    val mLogger = memoryLinks.logger as LogcatSink
                    mLogger.error(memoryLinks.tag, "networkCallback: unregistering network callback failed", e)
                }
                return Unit
            }

            28 -> {
                val expItem = first as com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
                val exposureValue = expItem.c as AtomicIntValue
                // The action runs only while the AtomicIntValue held by the first value reads 0.
                // Any other count leaves it unrun.
                if (exposureValue.get() == 0) {
                    val impl = second as Action
                    impl.invoke()
                }
                return Unit
            }

            else -> {
                // Passes every occupied slot of the set to the sink.
                val holders = first as HashSetStore
                // metadata holds one byte per slot, packed eight to a Long, so slot i of group g
                // is at elements[g * 8 + i]. size is the index of the last group read, so metadata
                // with 3 longs walks groups 0 and 1.
                val elements = holders.elements
                val meta = holders.metadata
                val size = meta.size - 2
                if (size >= 0) {
                    var index = 0
                    while (true) {
                        var stateLong = meta[index]
                        val allBytes = stateLong.inv()
                        val shifted7 = allBytes shl 7
                        val matchBits = shifted7 and stateLong and -9187201950435737472L
                        // A group is scanned only when the mask test does not report every byte as
                        // free. Its bytes are then read from low to high, and each byte below 128
                        // marks a slot whose element goes to the sink.
                        if (matchBits != -9187201950435737472L) {
                            // bounds is 8 for every group before the last and 7 for the last one
                            // (index == size). After scanning that last group the method returns
                            // at once.
                            val canIterateAll = (index - size).inv() ushr 31
                            val bounds = 8 - canIterateAll
                            for (inIndex in 0 until bounds) {
                                val lowByte = stateLong and 255L
                                if (lowByte < 128L) {
                                    val dataObj = elements[(index shl 3) + inIndex]
                                    val predicateMethod = second as ObjectSink
                                    predicateMethod.add(dataObj)
                                }
                                stateLong = stateLong shr 8
                            }
                            if (bounds != 8) {
                                return Unit
                            }
                        }
                        // If the last group is skipped by the mask test, the loop ends here
                        // instead.
                        if (index == size) {
                            break
                        }
                        index += 1
                    }
                }
                return Unit
            }
        }
    }
}
