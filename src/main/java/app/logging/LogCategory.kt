package app.logging

/** A topic of the app's log; its tag is the logcat tag that the topic's lines are written under. */
enum class LogCategory(val tag: String) {
    ADS("log.ads"),
}
