// Stand-ins for the R8-renamed Compose infinite-animation loop pieces that AnimationLoopCoroutine runs.
package app.dispatch

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The animations run by the loop: each frame gets its time and the duration scale. */
fun interface FetchMeState {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)

    /** Its composable part, render(changed, composer); it draws nothing here. */
    fun render(changed: Int, composer: h0.s_2) {}
}

object FrameLoop {
    /** withInfiniteAnimationFrameNanos. */
    suspend fun awaitFrame(onFrame: (Long) -> Unit) = withInfiniteAnimationFrameNanos(onFrame)
}

/** The frame callback (kind 1): reads the scope's duration scale into [scale], then runs the owner's frame. */
class ProxyService(
    @JvmField val state: Any?,
    @JvmField val owner: FetchMeState,
    @JvmField val scale: Ref.FloatRef,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Int,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        scale.element = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        owner.onFrame(frameTimeNanos, scale.element)
    }
}

/** The flow predicate (kind 2): a duration scale above zero. */
class FlowPredicate(@JvmField val kind: Int, @JvmField val completion: Any?) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = (value as Float) > 0f
}
