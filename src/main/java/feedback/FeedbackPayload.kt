package feedback

/** A feedback as the upload worker receives it in its input data. */
data class FeedbackPayload(
    val feedbackId: String,
    val date: String,
    val email: String,
    val message: String,
    val adsConnector: String,
    val subscriptions: String,
)
