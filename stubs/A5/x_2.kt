// Stands for kotlin's exception helpers under their R8 name: M(exception, other) is addSuppressed; the same R8 name
// holds Compose foundation's LazyColumn: F(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
// flingBehavior, reverseLayout, overscrollEffect, content, composer, changed), the nulls leaving the defaults; and
// Compose unit's sp of an Int: f0(value).
package A5

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import h0.s_2

object x_2 {
    @JvmStatic
    fun M(exception: Throwable, other: Throwable) = exception.addSuppressed(other)

    @JvmStatic
    fun f0(value: Int): TextUnit = value.sp

    @JvmStatic
    fun F(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        overscrollEffect: Any?,
        content: (Any?) -> Any?,
        composer: s_2,
        changed: Int,
    ) = composer.call {
        LazyColumn(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            verticalArrangement ?: Arrangement.Top,
            horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { content(this) }
    }
}
