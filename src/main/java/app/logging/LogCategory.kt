/*
 * Log topics with their logcat tags; format prefixes the topic name, so ADS.format("x") gives
 * "[ADS] x".
 */
package app.logging

/** A topic of the app's log; its tag is the logcat tag that the topic's lines are written under. */
enum class LogCategory(val tag: String) {
    ADS("log.ads"),
    ;

    /** A line of this topic, marked with the topic's name. */
    fun format(message: String): String = "[$name] $message"
}
