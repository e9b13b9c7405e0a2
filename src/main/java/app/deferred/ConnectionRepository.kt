package app.deferred

/**
 * A dependency handed over lazily (Dagger's Lazy): read through get() on first use. Typed with Nothing
 * so that it passes where a lazy of any one type is taken.
 */
typealias ConnectionRepository = dagger.Lazy<Nothing>
