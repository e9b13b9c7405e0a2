/*
 * Forwards to the tag-taking log, which DefaultLogger writes at debug level.
 */
package logs

import logging.Logger

/** Writes one debug line through the repository's logger. */
fun log(logger: Logger, tag: String, message: String) {
    logger.log(tag, message)
}
