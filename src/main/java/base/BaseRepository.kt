package base

import dagger.Lazy
import logging.Logger

/**
 * Base of the data repositories: holds the logger and the tag the repository logs under, and
 * unwraps the lazily injected stores and DAOs.
 */
abstract class BaseRepository(val logger: Logger) {

    /** The second argument is a leftover default-argument mask; it changes nothing. */
    constructor(logger: Logger, @Suppress("UNUSED_PARAMETER") mask: Int) : this(logger)

    /** Log key of the repository; subclasses name theirs through key, logTag or tag. */
    open val key: String
        get() = "log.${javaClass.simpleName}"

    open val logTag: String
        get() = key

    open val tag: String
        get() = logTag

    /** Returns the instance behind a lazily injected dependency, creating it on first use. */
    protected fun <T> provide(lazy: Lazy<T>): T = lazy.get()

    protected fun <T> execute(lazy: Lazy<T>): T = lazy.get()
}
