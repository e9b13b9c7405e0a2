// Stand-in for an R8-renamed Compose scroll state: a the offset, b the largest offset. A0_2(orientation, initial)
// makes one whose offset starts at initial and whose largest offset starts at 0.
package Q

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import h0.FloatState

interface A0_2 {
    val a: FloatState
    val b: FloatState
}

fun A0_2(orientation: Orientation, initial: Float): A0_2 = object : A0_2 {
    override val a = floatState(initial)
    override val b = floatState(0f)
}

private fun floatState(initial: Float): FloatState = object : FloatState {
    val state = mutableFloatStateOf(initial)

    override fun i() = state.floatValue

    override fun j(value: Float) {
        state.floatValue = value
    }
}
