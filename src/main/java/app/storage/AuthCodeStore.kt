/*
 * Keeps the key in the injected SharedPreferences under CODE_KEY. The preferences are fetched
 * lazily on first use, and every read and write is logged with tag.
 */
package app.storage

import android.content.SharedPreferences
import dagger.Lazy
import logging.Logger

/** The login key the user signed in with. */
class AuthCodeStore(val logger: Logger, private val preferences: Lazy<out SharedPreferences>) {

    val tag = "log.auth_code_storage"

    fun get(): String? {
        logger.debug(tag, "get")
        // Null when no key was ever set.
        return preferences.get().getString("CODE_KEY", null)
    }

    fun set(code: String) {
        logger.log(tag, "set")
        // apply writes to disk later, but a get right after it already sees the new value.
        preferences.get().edit().putString("CODE_KEY", code).apply()
    }
}
