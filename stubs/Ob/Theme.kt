// Stand-ins for an R8-renamed theme of merged glue (the AppUtils composables), called members only: f_2 its
// composition locals (a the colours a_2, b the text styles g_2, c the sizes b_2), each with plain defaults. a_2's l, y
// and z are colours held in states (graphics.Color), e(), h() and m() packed colours; b_2's g, h, j and F0 are sizes in
// dp; g_2's i and j text styles.
package Ob

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class a_2(
    @JvmField val l: MutableState<Any?> = mutableStateOf(graphics.Color(graphics.Color.b)),
    @JvmField val y: MutableState<Any?> = mutableStateOf(graphics.Color(graphics.Color.b)),
    @JvmField val z: MutableState<Any?> = mutableStateOf(graphics.Color(graphics.Color.b)),
    private val background: Long = Color.White.value.toLong(),
    private val text: Long = Color.Black.value.toLong(),
    private val divider: Long = Color.LightGray.value.toLong(),
) {
    fun e(): Long = background

    fun h(): Long = text

    fun m(): Long = divider
}

class b_2(
    @JvmField val g: Float = 16f,
    @JvmField val h: Float = 16f,
    @JvmField val j: Float = 8f,
    @JvmField val F0: Float = 1f,
)

class g_2(@JvmField val i: TextStyle = TextStyle.Default, @JvmField val j: TextStyle = TextStyle.Default)

object f_2 {
    @JvmField
    val a = staticCompositionLocalOf { a_2() }

    @JvmField
    val b = staticCompositionLocalOf { g_2() }

    @JvmField
    val c = staticCompositionLocalOf { b_2() }
}
