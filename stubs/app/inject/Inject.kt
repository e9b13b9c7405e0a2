// Stands in for the R8-renamed names of Dagger's provider, factory and DoubleCheck.lazy; hands on to Dagger.
package app.inject

typealias Provider<T> = dagger.internal.Provider<T>

typealias Factory<T> = inject.Factory<T>

object ProviderUtils {
    /** DoubleCheck.lazy: the provider is asked once, on the first get(). */
    fun unwrap(provider: Provider<*>): app.deferred.ConnectionRepository = LazyDependency(provider)
}

object DoubleCheck {
    fun lazy(provider: Provider<*>): app.deferred.ConnectionRepository = LazyDependency(provider)
}

private class LazyDependency<T>(provider: Provider<*>) : connection.ConnectionRepository<T> {
    private val lazy = dagger.internal.DoubleCheck.lazy(provider)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = lazy.get() as T
}
