package app.interceptors

import app.logging.Logger
import interceptor.LogInterceptor

/** The HTTP log interceptor on the app's logger; [kind] is the one lambda shape it was merged from. */
class LoggerInterceptor(logger: Logger, val kind: Int) : LogInterceptor(logger)
