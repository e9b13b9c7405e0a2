package app.dialog

/** A progress dialog the screen shows, with its text. */
data class DialogState(val text: String)
