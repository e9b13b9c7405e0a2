/*
 * Packs many small callbacks into one function type: each instance holds a selector and two
 * captured values, and invoke casts those captures and its single argument to the types the chosen
 * branch needs, then runs that branch. Branches bind lists, register effects, build lazy list
 * intervals for server lists, draw outlines, route drag and scroll deltas, place children, tear
 * down sessions, restore saved state and write WorkManager rows over an SQLite connection. The
 * instance itself holds only vals; branches act on the captured objects. Any switchId outside 0 to
 * 28 runs the final output update branch, and a capture of the wrong type fails with
 * ClassCastException.
 */
package app.lambda

import android.view.View
import kotlinx.coroutines.channels.ProducerScope as StateChannel
import kotlinx.coroutines.channels.SendChannel as StateProducer
import lazylist.ItemInterval as b_2
import lambdas.KeyedComposableLambda as TrackedLambda
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import androidx.work.impl.model.WorkTypeConverters as StateConverter
import androidx.room.util.getTotalChangedRows
import drawing.PathPainter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as ContentDrawer
import effects.CollectBlock
import effects.DisposeAction
import effects.EffectEntry
import effects.EffectHolder
import effects.EffectTracker
import effects.EmptyResult
import effects.KeySelector
import effects.Subscription
import androidx.compose.foundation.gestures.Orientation as Axis
import gestures.AxisOwner
import gestures.DeltaSink
import gestures.DragDelta
import gestures.DragDispatcher
import gestures.DragNode
import gestures.DragRequest
import gestures.FlingAccumulator
import gestures.ScrollLogic
import interaction.PendingRequest
import interaction.PendingTask
import interaction.TaskRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.PlacedItem
import layout.Positioner
import lazylist.ItemScope
import lazylist.addInterval
import lazylist.addItem
import lazylist.intervals
import listview.ListTarget
import modifiers.OffsetNode
import modifiers.OffsetProviderNode
import modifiers.PlacementOffsetNode
import modifiers.ViewAttacher
import nodes.RestoredState
import nodes.SessionNode
import nodes.SessionWaiter
import offsets.OffsetMath
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveHandle
import androidx.compose.runtime.saveable.SaveableStateRegistry as SaveRegistry
import androidx.work.Data.Companion as DataSerializer
import app.server.PremiumState as FlatState
import app.server.ServerListHandlers as ItemKeyAccessor
import app.server.IndexAccessor as ItemTypeAccessor
import app.server.FreeState as SectionedState
import app.server.ServerItemContent
import app.server.ServerListState as ServerState
import app.server.StickyHeaderContent
import androidx.compose.ui.graphics.Brush as ShapeBrush
import androidx.compose.ui.graphics.Outline.Generic as ShapeHolder
import androidx.compose.ui.graphics.Path as ShapePath
import androidx.sqlite.SQLiteConnection as DbConnection
import uistate.Loaded as ValueBox
import uistate.UiState as ValueSource
import androidx.compose.ui.unit.IntOffset as PackedOffset
import androidx.work.Data as WorkData
import androidx.work.WorkInfo.State as WorkState
import androidx.work.impl.model.Dependency
import workmodel.DependencyDao
import androidx.work.impl.model.Preference
import workmodel.PreferenceDao
import workmodel.ProgressDao
import androidx.work.impl.model.WorkProgress as ProgressEntry
import workmodel.SystemIdDao
import androidx.work.impl.model.SystemIdInfo as SystemIdEntry
import workmodel.TagDao
import androidx.work.impl.model.WorkTag as TagEntry
import workmodel.WorkNameDao
import androidx.work.impl.model.WorkName as WorkNameEntry

// Several function bodies share this class; switchId selects which one runs.
class SwitchLambda(val switchId: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
	/**
	 * Branches with no result return Unit; branches 1, 3, 4, 18 and 20 return a DisposeAction
	 * built from the same pair of captures, and branch 27 returns a changed row count.
	 */
	override operator fun invoke(p1: Any?): Any = when (switchId) {
		0 -> {
			// The incoming list is handed to the binder together with the captured target.
			val list = p1 as List<*>
			ItemListBinder.bind(first as ListTarget, second as ItemListBinder, list)
			Unit
		}
		1 -> {
			val holder = first as EffectHolder
			val entry = second as EffectEntry
			// The entry is registered before the active flag is set, so a reader that sees
			// isActive true finds the entry already in the registry.
			holder.registry.register(entry)
			holder.isActive.value = true
			DisposeAction(0, holder, entry)
		}
		2 -> {
			val tracker = second as EffectTracker
			val block = CollectBlock(tracker, null)
			// UNDISPATCHED starts the collect block on the calling thread and runs it until its
			// first suspension before launch returns.
			@Suppress("UNCHECKED_CAST")
			(first as CoroutineScope).launch(
				start = CoroutineStart.UNDISPATCHED,
				block = block as suspend CoroutineScope.() -> Unit
			)
			EmptyResult()
		}
		3 -> {
			val tracker = first as EffectTracker
			val children = tracker.children
			val other = second as EffectTracker
			// The other tracker is added as a child first; the returned DisposeAction receives
			// both trackers.
			children.add(other)
			DisposeAction(1, tracker, other)
		}
		4 -> {
			val tracker = first as EffectTracker
			val subscription = second as Subscription
			DisposeAction(2, tracker, subscription)
		}
		5 -> {
			// first must be a ValueBox whose data is a ServerState, otherwise the casts throw.
			val scope = p1 as ItemScope
			val source = first as ValueSource
			val value = (source as ValueBox).data
			val state = value as ServerState
			@Suppress("UNCHECKED_CAST")
			val onItem = second as (Any?) -> Any?
			if (state is SectionedState) {
				if (state.freeServers.isNotEmpty()) {
					val header = StickyHeaderContent(source, 0)
					scope.addItem(TrackedLambda(216018239, header, true))
				}
				// Only the header is gated on emptiness; the free interval is added even when the
				// list is empty.
				val primary = state.freeServers
				// Each section passes its own key selector and a section index (1 here, 2 below, 0
				// for the flat case) to its key accessor, type accessor and content.
				val primaryKeys = KeySelector(21)
				val primarySize = primary.size
				val primaryKeyAccessor = ItemKeyAccessor(1, primaryKeys, primary)
				val primaryTypeAccessor = ItemTypeAccessor(primary, 1)
				val primaryContent = ServerItemContent(primary, onItem, 1)
				val primaryLambda = TrackedLambda(802480018, primaryContent, true)
				val primaryInterval = b_2(primaryKeyAccessor, primaryTypeAccessor, primaryLambda, 11)
				val intervals = scope.intervals
				intervals.addInterval(primarySize, primaryInterval)
				val secondary = state.premiumServers
				if (secondary.isNotEmpty()) {
					val header = StickyHeaderContent(source, 1)
					scope.addItem(TrackedLambda(540585910, header, true))
				}
				val secondaryKeys = KeySelector(22)
				val secondarySize = secondary.size
				val secondaryKeyAccessor = ItemKeyAccessor(2, secondaryKeys, secondary)
				val secondaryTypeAccessor = ItemTypeAccessor(secondary, 2)
				val secondaryContent = ServerItemContent(secondary, onItem, 2)
				val secondaryLambda = TrackedLambda(802480018, secondaryContent, true)
				intervals.addInterval(
					secondarySize,
					b_2(secondaryKeyAccessor, secondaryTypeAccessor, secondaryLambda, 11)
				)
			} else {
				// Only SectionedState and FlatState are handled; any other ServerState ends in
				// NoWhenBranchMatchedException.
				if (state !is FlatState) {
					throw NoWhenBranchMatchedException()
				}
				// A flat state becomes a single interval with no header.
				val items = state.servers
				val keys = KeySelector(23)
				val size = items.size
				val keyAccessor = ItemKeyAccessor(0, keys, items)
				val typeAccessor = ItemTypeAccessor(items, 0)
				val content = ServerItemContent(items, onItem, 0)
				val lambda = TrackedLambda(802480018, content, true)
				val interval = b_2(keyAccessor, typeAccessor, lambda, 11)
				scope.intervals.addInterval(size, interval)
			}
			Unit
		}
		6 -> {
			// Detaches the captured task from the registry; p1 is ignored, as in branch 9.
			val task = second as PendingTask
			(first as TaskRegistry).detach(task)
			Unit
		}
		7 -> {
			// Content is drawn first so the outline lands on top; branch 8 differs only in taking
			// the path from an outline holder.
			val drawer = p1 as ContentDrawer
			drawer.drawContent()
			PathPainter.drawOutline(drawer, first as ShapePath, second as ShapeBrush, 0.0f, null, 60)
			Unit
		}
		8 -> {
			val drawer = p1 as ContentDrawer
			drawer.drawContent()
			PathPainter.drawOutline(drawer, (first as ShapeHolder).path, second as ShapeBrush, 0.0f, null, 60)
			Unit
		}
		9 -> {
			val request = second as PendingRequest
			(first as TaskRegistry).detach(request)
			Unit
		}
		10 -> {
			val offset = (p1 as DragDelta).offset
			// Branch 10 asks the scroll logic whether to reverse, while branch 12 uses the flag on
			// the delta itself.
			val logic = first as ScrollLogic
			val directed = if (logic.isReversed()) {
				OffsetMath.scale(-1.0f, offset)
			} else {
				OffsetMath.scale(1.0f, offset)
			}
			// take the packed component that lies along the scroll axis
			val axisDelta = Float.fromBits(
				(if (logic.axis == Axis.Vertical) directed and 0xffffffffL else directed shr 32).toInt()
			)
			// axisDelta comes from raw float bits, the low half for Vertical and the high half
			// otherwise, not from a numeric conversion; the converter maps it before it is emitted
			// to the captured sink.
			val converted = logic.converter.convert(axisDelta)
			DeltaSink.emit(second as DeltaSink, converted)
			Unit
		}
		11 -> {
			(first as DragNode).queue.release(second as DragRequest)
			Unit
		}
		12 -> {
			val delta = p1 as DragDelta
			// The factor is -1 only when the delta itself is flagged reversed.
			val factor = if (delta.reversed) -1.0f else 1.0f
			val axis = (second as AxisOwner).axis
			val horizontal = Axis.Horizontal
			val packed = delta.offset
			val scaled = OffsetMath.scale(
				factor,
				if (axis == horizontal) OffsetMath.copy(packed, 0.0f, 1) else OffsetMath.copy(packed, 0.0f, 2)
			)
			(first as DragDispatcher).dispatch(1, scaled)
			Unit
		}
		13 -> {
			val accumulator = first as FlingAccumulator
			// Pending is read and reset before the callback runs, so anything the callback adds to
			// the accumulator survives, and a second run passes 0f.
			val pending = accumulator.pending
			accumulator.pending = 0.0f
			@Suppress("UNCHECKED_CAST")
			(second as (Float) -> Any?).invoke(pending)
			Unit
		}
		14 -> {
			// The captured job is cancelled first; trySend then offers the new state without
			// suspending and returns a failed result if the channel cannot take it.
			val state = p1 as ConstraintState
			(first as Job).cancel(null)
			(second as StateChannel<ConstraintState> as StateProducer<ConstraintState>).trySend(state)
			Unit
		}
		15 -> {
			// The node's x and y are converted to pixels; branch 17 does the same but uses
			// placeRelative when rtlAware is set.
			val scope = p1 as Positioner
			val node = first as OffsetNode
			Positioner.place(scope, second as PlacedItem, scope.toPx(node.x), scope.toPx(node.y))
			Unit
		}
		16 -> {
			val scope = p1 as Positioner
			val node = first as OffsetProviderNode
			// The offset packs x in the high 32 bits and y in the low 32; e.g. packed
			// 0x0000000500000003 places the item at x=5, y=3.
			val packed = (node.offsetProvider.invoke(scope) as PackedOffset).packedValue
			val relative = node.relative
			val item = second as PlacedItem
			if (relative) {
				Positioner.placeAt(scope, item, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
			} else {
				Positioner.placeWithOptions(scope, item, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
			}
			Unit
		}
		17 -> {
			val scope = p1 as Positioner
			val node = first as PlacementOffsetNode
			val rtlAware = node.rtlAware
			val item = second as PlacedItem
			if (rtlAware) {
				Positioner.placeRelative(scope, item, scope.toPx(node.x), scope.toPx(node.y))
			} else {
				Positioner.place(scope, item, scope.toPx(node.x), scope.toPx(node.y))
			}
			Unit
		}
		18 -> {
			val attacher = first as ViewAttacher
			val view = second as View
			// Attaches the view now and returns a DisposeAction holding the same attacher and
			// view.
			attacher.attach(view)
			DisposeAction(3, attacher, view)
		}
		19 -> {
			val node = first as SessionNode
			// Each step checks for null and then clears the field, so a second call finds both
			// session and completion null and does nothing.
			val session = node.session
			if (session != null) {
				session.close()
			}
			node.session = null
			val waiter = second as SessionWaiter
			val completion = waiter.completion
			if (completion != null) {
				completion.complete(Unit)
			}
			waiter.completion = null
			Unit
		}
		20 -> {
			val state = first as RestoredState
			// second is tracked without a cast, so any value type is accepted.
			state.registered.track(second)
			DisposeAction(4, state, second)
		}
		21 -> {
			// p1 must be the saved map; the new RestoredState is the branch's result.
			val map = p1 as Map<*, *>
			val handle = second as SaveHandle
			val registry = first as SaveRegistry
			RestoredState(registry, map, handle)
		}
		22 -> {
			// Branches 22 to 26 and 28 each insert the captured entity through its DAO's inserter
			// on the connection given as p1.
			val connection = p1 as DbConnection
			(first as DependencyDao).inserter.insert(connection, second as Dependency)
			Unit
		}
		23 -> {
			val connection = p1 as DbConnection
			(first as PreferenceDao).inserter.insert(connection, second as Preference)
			Unit
		}
		24 -> {
			val connection = p1 as DbConnection
			(first as SystemIdDao).inserter.insert(connection, second as SystemIdEntry)
			Unit
		}
		25 -> {
			val connection = p1 as DbConnection
			(first as WorkNameDao).inserter.insert(connection, second as WorkNameEntry)
			Unit
		}
		26 -> {
			val connection = p1 as DbConnection
			(first as ProgressDao).inserter.insert(connection, second as ProgressEntry)
			Unit
		}
		27 -> {
			val state = first as WorkState
			val id = second as String
			val connection = p1 as DbConnection
			// The statement is closed in finally even if binding or stepping throws; the count is
			// read before closing, e.g. 0 when no workspec row has this id.
			val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
			val changedRows = try {
				// The state is stored as the converter's integer code; SQLite parameter indexes
				// start at 1.
				statement.bindLong(1, StateConverter.stateToInt(state).toLong())
				statement.bindText(2, id)
				statement.step()
				getTotalChangedRows(connection)
			} finally {
				statement.close()
			}
			changedRows
		}
		28 -> {
			val connection = p1 as DbConnection
			(first as TagDao).inserter.insert(connection, second as TagEntry)
			Unit
		}
		else -> {
			// Serializes the output data to bytes and writes it into the workspec row with this
			// id, returning Unit rather than a row count.
			val data = first as WorkData
			val id = second as String
			val connection = p1 as DbConnection
			val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
			try {
				statement.bindBlob(1, DataSerializer.toByteArrayInternalV1(data))
				statement.bindText(2, id)
				statement.step()
			} finally {
				statement.close()
			}
			Unit
		}
	}
}
