/*
 * Deletes a named SharedPreferences file and returns the platform's success flag.
 */
package storage

import android.content.Context

object PreferencesUtils {
    @JvmStatic
    fun deletePreferences(context: Context, name: String): Boolean =
        context.deleteSharedPreferences(name)
}
