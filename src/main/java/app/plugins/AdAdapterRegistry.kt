/*
 * A Dagger factory. Each get builds a new PluginRegistry from the map that plugins holds and from
 * the fixed kind.
 */
package app.plugins

import dagger.internal.Factory
import inject.ValueFactory
import javax.inject.Provider

/**
 * Builds the PluginRegistry over one network-keyed map of plugin providers; kind says which kind of
 * plugin the map holds (0 app-open, 1 interstitial, 2 SDK start-up).
 */
class AdAdapterRegistry(private val plugins: ValueFactory, private val kind: Int) : Factory<PluginRegistry> {
    /**
     * The map's generic types are not checked at run time, so entries of another type fail only
     * where they are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): PluginRegistry = PluginRegistry(plugins.value as Map<String, Provider<*>>, kind)
}
