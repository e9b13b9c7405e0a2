// Stand-in for Compose animation-core's duration scale read under its R8 name: l(context) is the context's
// MotionDurationScale factor, 1 when it has none. Hands on to the real MotionDurationScale.
package C

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object e_2 {
    @JvmStatic
    fun l(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
