/*
 * A suspend function object. Invoking it ignores the scope it is given and calls importTorreRia on
 * the view model with the stored link, finishing when the import finishes.
 */
package app.torreria

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Imports a personal server link in the scope it is launched in (the view model's, from the dialog). */
class ImportLinkTask(
    val viewModel: TorreRiaViewModel,
    val link: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.importTorreRia(link)
}
