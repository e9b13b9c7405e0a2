/*
 * One function class whose kind picks one of several small callbacks over a shared Compose
 * MutableState. Many branches store the incoming value, two call a function held in the state, and
 * kind 0 derives an Offset from two packed values read from the argument.
 */
package app.core

import Q.w0_2
import T0.u_2
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class StateLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds outside 0 to 10, negatives included, take the final branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = value as u_2
            val position = coordinates.U(0L)
            val size = coordinates.i()
            // The size packs width in its high 32 bits and height in its low 32 bits as ints,
            // while position packs x and y as float bits.
            val halfHeight = (size and 0xffffffffL).toInt() / 2
            // Point half the height in from the right edge, at the vertical centre
            val right = Float.fromBits((position shr 32).toInt()) + (size shr 32).toInt()
            val centreY = Float.fromBits((position and 0xffffffffL).toInt()) + halfHeight
            // Example: position (10f, 20f) and size 100 by 40 give halfHeight 20, right 110 and
            // centreY 40, so the stored Offset is (90, 40), with x in the high bits as Offset
            // expects.
            val packed = ((right - halfHeight).toRawBits().toLong() shl 32) or
                (centreY.toRawBits().toLong() and 0xffffffffL)
            state.value = Offset(packed)
            kotlin.Unit
        }
        // The state must hold a function; it is called with the value as a Float, and its numeric
        // result is returned as a Float.
        1 -> ((state.value as (Any?) -> Any?).invoke(value as Float) as Number).toFloat()
        2 -> {
            val args = value as a0.i_2
            state.value = if (args.c) args.b else args.a
            kotlin.Unit
        }
        3 -> {
            state?.value = value as List<*>
            kotlin.Unit
        }
        4 -> w0_2(state, 0)
        5 -> {
            val b = value as Offset
            (state.value as (Any?) -> Any?).invoke(b)
            kotlin.Unit
        }
        6 -> {
            val b = value as Boolean
            state.value = b
            kotlin.Unit
        }
        7 -> {
            val u1 = value as u_2
            state.value = u1
            kotlin.Unit
        }
        8 -> {
            val u2 = value as u_2
            state.value = u2
            kotlin.Unit
        }
        9 -> {
            val u3 = value as u_2
            state.value = u3
            kotlin.Unit
        }
        10 -> {
            val context = value as Context
            val layout = FrameLayout(context)
            state.value = layout
            // The new FrameLayout is both stored in the state and returned to the caller.
            layout
        }
        else -> w0_2(state, 1)
    }
}
