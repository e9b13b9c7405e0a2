package app.interceptors

import app.logging.Logger
import interceptor.LogInterceptor

/** The HTTP log interceptor on the app's logger; [kind] is the index that R8 class merging gave it (the graph passes 0). */
class LoggerInterceptor(logger: Logger, val kind: Int) : LogInterceptor(logger)
