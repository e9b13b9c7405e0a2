/*
 * Thin forwards: each extension calls the Logger method of the matching level, unchanged.
 */
package logging

/** Debug, info and error lines of the data repositories, under their tag. */
fun Logger.logDebug(tag: String, message: String) = debug(tag, message)

fun Logger.logInfo(tag: String, message: String) = info(tag, message)

fun Logger.logError(tag: String, message: String) = error(tag, message)
