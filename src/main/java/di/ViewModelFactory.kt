/*
 * Lets ViewModelProvider build view models from a map of class to provider. Each create calls get,
 * so a provider that builds anew gives a new instance every time.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Builds a screen's view model through the provider kept for its class. */
class ViewModelFactory(private val creators: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class is tried first, then the first key that is a subclass of the requested
        // class, with map order deciding among several; if nothing matches, it throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return creator.get() as T
    }
}
