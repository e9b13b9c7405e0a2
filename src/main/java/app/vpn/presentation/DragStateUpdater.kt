/*
 * Acts as a one-argument callback whose behaviour is chosen by mode. Mode 0 takes a laid-out node
 * and fills three MutableStates. Any other mode takes a Boolean, clears the BannerHost's banner
 * state and finishes a pending continuation. The three fields are typed Any and are cast per mode.
 */
package app.vpn.presentation

import app.banner.BannerHost
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class DragStateUpdater(
    val state: Any,
    val continuation: Any,
    val callback: Any,
    val mode: Int,
) : Ld.c_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Publishes the top-right corner, the top-left position and the size of the laid out node.
                val layout = p1 as T0.u_2
                val pos = layout.U(0L)
                val size = layout.i()
                val centerX = Float.fromBits((pos shr 32).toInt()) + (size shr 32).toInt()
                val centerY = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
                // x is the float in the high 32 bits of pos plus the width from the high 32 bits
                // of size, and y is the low float. For example, pos (10, 20) with width 100 packs
                // to (110, 20).
                val packed = (centerY.toRawBits().toLong() and 0xFFFFFFFFL) or (centerX.toRawBits().toLong() shl 32)
                val centerPos = Offset(packed)

                (state as MutableState<Any?>).value = centerPos
                (continuation as MutableState<Any?>).value = Offset(pos)
                (callback as MutableState<Any?>).value = s1.l_2(size)
                return xd.C_2.a
            }
            else -> {
                // Clears the pending dialog and hands the result to the waiting caller.
                val param = p1 as Boolean
                (state as BannerHost).bannerState.value = null
                val cont = continuation as Xd.k_2<Any?>
                val unit = xd.C_2.a
                // If the continuation is no longer active, the banner state is still cleared, but
                // the callback is not invoked and nothing is resumed.
                if (cont.isActive) {
                    (callback as Ld.c_2<Any?, Any?>).invoke(param)
                    cont.resumeWith(Result.success(unit))
                }
                return unit
            }
        }
    }
}
