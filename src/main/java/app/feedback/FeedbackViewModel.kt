/*
 * Backs the feedback form: state holds the typed FeedbackState, confirmVisible holds the
 * confirmation's visibility, and liveData carries the one-shot FeedbackEffect. Sending reads the
 * current form and hands its e-mail and message to the upload worker enqueuer. Only then does it
 * post the effect, so observers hear of it after the work is queued.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import feedbackscreen.FeedbackEffect
import feedbackstate.FeedbackState
import work.UploadFeedbackWorkerEnqueuer

/** The feedback form: the e-mail and message typed, sent by the upload worker. */
class FeedbackViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    val uploadFeedbackWorkerEnqueuer: UploadFeedbackWorkerEnqueuer,
) : BaseViewModel(appServicesProvider, logger) {

    /** The form: [a_2.c] is the current [FeedbackState], [a_2.G] replaces it, [a_2.e] publishes it. */
    val state = a_2(FeedbackState())

    /** [FeedbackEffect] once the feedback is handed to the upload worker. */
    val liveData = MutableLiveData<FeedbackEffect>()

    /** The send confirmation shows (true) or not. */
    val confirmVisible = a_2(false)

    fun onSendButtonClicked() {
        logger.log(logTag, "onSendButtonClicked", null)
        // The cast throws ClassCastException if state ever holds something other than a
        // FeedbackState.
        val form = state.c as FeedbackState
        uploadFeedbackWorkerEnqueuer.enqueueWorker(form.email, form.message)
        liveData.value = FeedbackEffect
    }
}
