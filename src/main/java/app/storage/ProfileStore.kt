/*
 * Stores the profile as Gson JSON under USERS_ME_KEY and turns it back into UsersMeData on get.
 * The preferences are fetched lazily, and every call is logged with tag.
 */
package app.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.valtavo.data.storage.models.UsersMeData
import dagger.Lazy
import logging.Logger

/** The signed-in user's profile, as users/me last answered it. */
class ProfileStore(val logger: Logger, private val preferences: Lazy<SharedPreferences>, val gson: Gson) {

    val tag = "log.users_me_storage"

    fun get(): UsersMeData? {
        logger.debug(tag, "get")
        // Null when nothing is stored. JSON that does not parse makes fromJson throw.
        return preferences.get().getString("USERS_ME_KEY", null)?.let { gson.fromJson(it, UsersMeData::class.java) }
    }

    fun set(data: UsersMeData?) {
        logger.log(tag, "set")
        // A null profile stores null, which SharedPreferences treats as removing the key, so the
        // next get returns null.
        preferences.get().edit().putString("USERS_ME_KEY", data?.let { gson.toJson(it) }).apply()
    }
}
