/*
 * Both overloads feed each value to block and ignore its result. The LiveData overload registers a
 * LiveData observer on the owner, and the Flow overload delegates to collectWithLifecycle.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import flows.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Hands a view model's values to a screen while the screen's lifecycle allows it. */
object LiveDataUtils {
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Any?) {
        liveData.observe(owner) { block(it) }
    }

    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, block: (T) -> Any?) {
        collectWithLifecycle(owner, flow) { block(it) }
    }
}
