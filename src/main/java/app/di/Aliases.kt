package app.di

/** The services holder that the factories build and hand on is RepositoryHolder. */
typealias XrayService = RepositoryHolder

/** The app-info holder that the factories build and hand on is ContextHolder. */
typealias TunnelService = ContextHolder
