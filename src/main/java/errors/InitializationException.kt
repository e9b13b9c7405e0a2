package errors

/** A screen's dependencies could not be set up; the screen closes. */
class InitializationException(message: String) : Exception(message)
