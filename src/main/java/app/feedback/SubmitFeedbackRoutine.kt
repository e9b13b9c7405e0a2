/*
 * Runs the feedback send as a coroutine block: it reads the current form, queues its e-mail and
 * message for upload, then posts the FeedbackEffect.
 */
package app.feedback

import feedbackscreen.FeedbackEffect
import feedbackstate.FeedbackState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the form: the upload worker takes the e-mail and message, and the form closes. */
class SubmitFeedbackRoutine(
    val viewModel: FeedbackViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val form = viewModel.state.c as FeedbackState
        viewModel.uploadFeedbackWorkerEnqueuer.enqueueWorker(form.email, form.message)
        // LiveData's value setter must run on the main thread, so this block needs a main-thread
        // dispatcher.
        viewModel.liveData.value = FeedbackEffect
    }
}
