package resources

/** Gives the repositories the app context their strings are read from: the DI graph's ContextHolder. */
typealias ResourceProvider = app.di.ContextHolder
