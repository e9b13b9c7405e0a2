// Stands for Compose foundation's lazy list content under its R8 names: ItemScope is LazyListScope (what a LazyColumn's
// content builds); addItem adds a sticky header, intervals.addInterval(count, interval) adds count items; ItemInterval
// is the LazyListInterval (key and content type by index, the item body). The bodies are composable lambdas that
// take (item scope, index, composer, changed).
package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

typealias ItemScope = LazyListScope

class ItemInterval(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: ComposableLambda, val flags: Int)

// A ComposableLambda is every composable arity at once; Kotlin's checked cast to one function type would ask the
// first (2), so the body is handed on through an erased cast.
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asBody(): T = this as T

fun LazyListScope.addItem(content: ComposableLambda) = stickyHeader(content = content.asBody<@Composable LazyItemScope.(Int) -> Unit>())

val LazyListScope.intervals: LazyListScope get() = this

fun LazyListScope.addInterval(count: Int, interval: ItemInterval) =
    items(count, interval.key, interval.type, interval.item.asBody<@Composable LazyItemScope.(Int) -> Unit>())
