package feedbackstate

/** The feedback form as typed. */
data class FeedbackState(
    val email: String = "",
    val message: String = "",
)
