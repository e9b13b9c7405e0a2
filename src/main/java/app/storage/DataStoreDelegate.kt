/*
 * Lazily builds a preferences DataStore for one file name the first time the delegated property is
 * read, and returns that same instance on every later read. Creation uses the application context,
 * so the receiving context is not held. Migrations are produced from that context at creation
 * time, and the given scope and optional corruption handler are passed to the factory.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

// Creates the preferences DataStore once, on first access, and returns the same instance afterwards.
class DataStoreDelegate(
    private val fileName: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that a thread reading outside the lock sees an instance that is fully set.
     */
    @Volatile private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Fast path without locking; the re-check inside the lock keeps two threads from both
        // creating a store for the same file.
        return cachedDataStore ?: synchronized(lock) {
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = migrations,
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(fileName) },
                )
            }
            cachedDataStore!!
        }
    }
}
