// Stand-in for an R8-merged lambda class of Compose's animation loop; kind 2 (the only one called) reads the
// scope's animation duration scale (1 when the context sets none).
package B4

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

class F_2(@JvmField val scope: CoroutineScope, @JvmField val kind: Int) : () -> Float {
    override fun invoke(): Float = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
