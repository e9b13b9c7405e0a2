/*
 * Deletes the personal server through the view model's use-case repository, then logs the result
 * under the view model's tag. The continuation argument is accepted and not kept.
 */
package app.dialog

import delete.DeleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The confirmed delete: the personal server is removed (the dialog closes without waiting for it). */
class ConfirmAction(
    val viewModel: DeleteViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.deleteTorreRiaUseCase.repository.deleteTorreRia()
        viewModel.logger.debug(viewModel.logTag, "onYesClicked: delete personal server, result=$result", null)
    }
}
