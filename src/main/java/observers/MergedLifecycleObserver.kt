/*
 * Turns lifecycle events into effects on [target], and [kind] decides how the target and the event
 * source are read. Kind 0 forwards every event to ReleaseManager.a. Kind 1 reacts to a fragment's
 * destruction by marking its pending navigator transition complete. Kind 2 copies each event's
 * target state onto a navigation controller and its back stack, and any other kind toggles a start
 * flag. Target and source are cast only when an event arrives, so a target of the wrong type for
 * its kind fails with ClassCastException then, not at construction.
 */
package observers

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.div.core.view2.ReleaseManager
import flow.MutableValueFlow
import fragmentnav.FragmentNavigator
import navhost.NavigationController
import navigation.BackStackEntry
import navigation.Navigator
import tracking.StartTracker

/**
 * Reacts to lifecycle events in one of several ways, chosen by [kind], on behalf of [target].
 */
class MergedLifecycleObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                ReleaseManager.a(target as ReleaseManager, source, event)
                return
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = source as Fragment
                    val navigator: Navigator = target as FragmentNavigator
                    // The last pending entry whose id matches the fragment's tag.
                    var match: Any? = null
                    // The loop keeps overwriting match, so when two pending entries share the
                    // fragment's tag, the later one in the list wins; the list is read once per
                    // event from the flow's current value.
                    for (candidate in (navigator.navigatorState().transitions.flow as MutableValueFlow<*>).value as Iterable<*>) {
                        if ((candidate as BackStackEntry).id == fragment.tag) {
                            match = candidate
                        }
                    }
                    // When no entry matches, nothing is marked and nothing is logged.
                    val entry = match as BackStackEntry?
                    if (entry != null) {
                        if (FragmentNavigator.isLoggingEnabled()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " + entry + " due to fragment " + source +
                                    " lifecycle reaching DESTROYED"
                            )
                        }
                        navigator.navigatorState().markTransitionComplete(entry)
                    }
                }
                return
            }
            2 -> {
                // For example, ON_STOP gives CREATED and ON_RESUME gives RESUMED.
                val hostState = event.targetState
                val controller = target as NavigationController
                // This is stored before the graph check, so the controller keeps the latest host
                // state even while it has no graph.
                controller.hostLifecycleState = hostState
                if (controller.graph != null) {
                    // Iterate over a copy, as entries may change while they are updated.
                    for (entry in controller.backStack.toMutableList()) {
                        val stateHolder = entry.stateHolder
                        val targetState = event.targetState
                        val holderEntry = stateHolder.entry as BackStackEntry
                        // The entry's state and the holder's host state are both set before
                        // updateState, so updateState runs with both already changed.
                        holderEntry.lifecycleState = targetState
                        stateHolder.hostLifecycleState = event.targetState
                        stateHolder.updateState()
                    }
                }
                return
            }
            else -> {
                val startEvent = Lifecycle.Event.ON_START
                val tracker = target as StartTracker
                // Events other than ON_START and ON_STOP, such as ON_PAUSE, leave isStarted as it
                // was.
                if (event == startEvent) {
                    tracker.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.isStarted = false
                }
                return
            }
        }
    }
}
