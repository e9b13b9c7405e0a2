// Stand-in for an R8-renamed Compose foundation-layout scope (a RowScope / BoxScope receiver); `a` is the BoxScope
// instance, whose a(modifier, alignment) is BoxScope's Modifier.align, handed on to the library's box scope.
package K

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface u_2 {
    fun a(modifier: Modifier, alignment: Alignment): Modifier

    companion object {
        @JvmField
        val a: u_2 = object : u_2 {
            private val boxScope: BoxScope =
                Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope

            override fun a(modifier: Modifier, alignment: Alignment): Modifier = with(boxScope) { modifier.align(alignment) }
        }
    }
}
