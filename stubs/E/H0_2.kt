// Stand-in for an R8-renamed Compose composition local holder: a the local that AdTimeoutCallback kind 3 reads
// (an E.v_2, none by default).
package E

import androidx.compose.runtime.staticCompositionLocalOf

object H0_2 {
    @JvmField
    val a: h0.B_2 = staticCompositionLocalOf<Any?> { null }
}
