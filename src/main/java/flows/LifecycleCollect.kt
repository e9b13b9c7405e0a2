/*
 * Launches a coroutine in the owner's lifecycleScope that restarts collection each time the
 * lifecycle reaches STARTED and cancels it on stop.
 */
package flows

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while [owner] is at least started, stopping and resuming with its lifecycle. A fragment with a view
 * collects for its view, so a view made anew (back from another screen) does not add a second collector.
 */
fun <T> collectWithLifecycle(owner: LifecycleOwner, flow: Flow<T>, block: suspend (T) -> Unit) {
    // view is checked first because viewLifecycleOwner throws while the fragment has no view;
    // without one, the fragment's own lifecycle is used.
    val lifecycleOwner = if (owner is Fragment && owner.view != null) owner.viewLifecycleOwner else owner
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
