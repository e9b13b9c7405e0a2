package di

/** A dependency handed over lazily by the DI graph (Dagger's Lazy), read on first get(). */
typealias ConnectionRepository<T> = dagger.Lazy<out T>
