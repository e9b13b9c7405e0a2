package app.dispatch

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/**
 * Runs one frame callback at a time forever; the scale is shared with each frame callback through
 * a Ref.
 */
suspend fun AnimationLoopCoroutine(
    state: MutableState<*>,
    owner: FetchMeState,
    scope: CoroutineScope,
) {
    val scale = Ref.FloatRef()
    scale.element = 1.0f
    while (true) {
        FrameLoop.awaitFrame(ProxyService(state, owner, scale, scope, 1))
        // While the scale is zero, waits on the snapshot flow before the next frame.
        if (scale.element == 0.0f) {
            ae.j_2.o(h0.i_2.A(B4.F_2(scope, 2)), FlowPredicate(2, null))
        }
    }
}
