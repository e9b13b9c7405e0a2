package app.textfields

/** A text field as a screen shows it. */
data class TextState(
    val text: String = "",
    val hint: String = "",
    val maxLines: Int = 1,
)
