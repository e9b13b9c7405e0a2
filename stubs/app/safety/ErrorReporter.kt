// Stand-in for the Facebook SDK's CrashShieldHandler: an object that threw is disabled from then on.
package app.safety

import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {
    private val disabled = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = owner in disabled

    /** The same check under the name SwitchTask reads. */
    @JvmStatic
    fun isBlocked(owner: Any): Boolean = isDisabled(owner)

    @JvmStatic
    fun report(owner: Any, throwable: Throwable) {
        // Only disables the owner; the SDK's handler also records the crash.
        disabled.add(owner)
    }
}
