package feedbackstate

/** The feedback form as typed. */
data class FeedbackState(
    val email: String = "",
    val message: String = "",
) {
    /** Both an e-mail and a message were typed. */
    val isValid: Boolean get() = email.isNotBlank() && message.isNotBlank()
}
