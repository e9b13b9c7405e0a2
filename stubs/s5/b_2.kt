// Stand-in for an R8-renamed SDK preference store: g0(key, value) saves a string.
// s and n stand in for Compose foundation's fling helpers merged into the same R8 class; L and M for savedstate's
// reads of a saved bundle and of a saved bundle list.
package s5

import android.os.Bundle
import kotlin.math.abs

object b_2 {
    val values = HashMap<String, String>()

    @JvmStatic fun g0(key: String, value: String) {
        values[key] = value
    }

    @JvmStatic fun L(state: Bundle, key: String): Bundle? = state.getBundle(key)

    @Suppress("DEPRECATION")
    @JvmStatic fun M(state: Bundle, key: String): List<Bundle> = state.getParcelableArrayList<Bundle>(key) ?: emptyList()

    /** Clamps value so that it does not pass target (as SeekCompletionFunction kind 0 does). */
    @JvmStatic fun s(value: Float, target: Float): Float =
        if (target == 0f) 0f else if (target > 0f) minOf(value, target) else maxOf(value, target)

    /** Scrolls by delta, reports what was consumed, and cancels the animation when less than delta was taken. */
    @JvmStatic fun n(scope: C.i_2, scroll: G.b1_2, step: H.d_2, delta: Float) {
        val consumed = scroll.a(delta)
        step.a(consumed)
        if (abs(delta - consumed) > 0.5f) scope.a()
    }
}
