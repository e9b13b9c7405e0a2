package feedbackscreen

/** The feedback is on its way: the form closes. */
data object FeedbackEffect
