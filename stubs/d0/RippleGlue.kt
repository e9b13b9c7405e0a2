// Stand-ins for R8-renamed Material ripple internals that EventCollector's last kind drives: the ripple
// node (a_2), the default tween (f_2) and the state layer's fade in (h_2) and out (i_2); called members only.
package d0

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

open class a_2(@JvmField val q: Boolean, @JvmField val t: Any?) {
    @JvmField var x = false
    @JvmField val y = Pending()
    @JvmField var u: G0.a_2? = null
    /** Presses handled once the node is attached. */
    @JvmField val pressed = ArrayList<PressInteraction>()

    fun H0(interaction: PressInteraction) { pressed.add(interaction) }

    /** Presses that arrive before the node is attached. */
    class Pending {
        @JvmField val items = ArrayList<PressInteraction>()
        fun a(interaction: PressInteraction) { items.add(interaction) }
    }
}

object f_2 {
    @JvmField val a = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)
}

class h_2(private val layer: G0.a_2, private val alpha: Float, private val spec: TweenSpec<Float>, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Here, and in i_2 below, alpha is set at once rather than animated over spec as the ripple's
     * state layer does.
     */
    override suspend fun invoke(scope: CoroutineScope) { layer.alpha = alpha }
}

class i_2(private val layer: G0.a_2, private val spec: TweenSpec<Float>, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { layer.alpha = 0f }
}
