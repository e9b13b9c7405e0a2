// R8's short names for members of real AndroidX classes (lifecycle, savedstate, navigation), as the merged lambdas
// of this package call them; each hands on to the real member: ViewModelProvider's k/l (create from a store or an
// owner) and a (get), LifecycleRegistry's d (currentState), SavedStateRegistry's a (consumeRestoredStateForKey) and
// c (registerSavedStateProvider), NavigatorProvider's a (addNavigator), NavHostFragment's d (its private graphId).
package app.lambda

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import kotlin.reflect.KClass

fun ViewModelProvider.Companion.k(store: ViewModelStore, factory: ViewModelProvider.Factory) = create(store, factory)
fun ViewModelProvider.Companion.l(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) = create(owner, factory)
fun <T : ViewModel> ViewModelProvider.a(modelClass: KClass<T>): T = get(modelClass)

val LifecycleRegistry.d: Lifecycle.State get() = currentState

fun SavedStateRegistry.a(key: String): Bundle? = consumeRestoredStateForKey(key)
fun SavedStateRegistry.c(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)

fun NavigatorProvider.a(navigator: Navigator<*>) = addNavigator(navigator)

private val graphIdField = NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }

var NavHostFragment.d: Int
    get() = graphIdField.getInt(this)
    set(value) = graphIdField.setInt(this, value)
