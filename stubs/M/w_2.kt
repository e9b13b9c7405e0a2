// Stands for Compose foundation's rememberLazyListState under its R8 name: a(composer).
package M

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import h0.s_2

object w_2 {
    @JvmStatic
    fun a(composer: s_2): LazyListState = composer.call { rememberLazyListState() }
}
