package app.feedback

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import feedbackscreen.FeedbackEffect
import work.UploadFeedbackWorkerEnqueuer

/** The feedback form: the e-mail and message typed, sent by the upload worker. */
class FeedbackViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val uploadFeedbackWorkerEnqueuer: UploadFeedbackWorkerEnqueuer,
) : BaseViewModel(appServicesProvider, logger) {

    val email = MutableLiveData("")

    val message = MutableLiveData("")

    /** [FeedbackEffect] once the feedback is handed to the upload worker. */
    val liveData = MutableLiveData<FeedbackEffect>()

    fun onSendButtonClicked() {
        logger.log(logTag, "onSendButtonClicked", null)
        uploadFeedbackWorkerEnqueuer.enqueueWorker(email.value.orEmpty(), message.value.orEmpty())
        liveData.value = FeedbackEffect
    }
}
