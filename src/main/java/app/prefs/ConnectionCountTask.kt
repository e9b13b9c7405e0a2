/*
 * Fetches the SharedPreferences only when `run` is called, then returns `block` applied to them.
 */
package app.prefs

import android.content.SharedPreferences
import dagger.Lazy as LazyProvider

class ConnectionCountTask<T>(
    private val lazyPreferences: LazyProvider<out SharedPreferences>,
    private val block: (SharedPreferences) -> T,
) {
    suspend fun run(): T = block(lazyPreferences.get())
}
