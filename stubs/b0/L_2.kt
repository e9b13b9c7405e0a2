// Stand-in for an R8-renamed Compose animation job (EventCollector kind 9): moves the animatable to
// the target offset.
package b0

import kotlinx.coroutines.CoroutineScope

class L_2(private val animatable: C.d_2, private val target: Any?, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { animatable.value = target }
}
