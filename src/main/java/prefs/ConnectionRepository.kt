/*
 * Wraps one private preferences file in typed properties. Each getter reads its key with a null or
 * false default, and each setter writes through apply. No value is cached here, so every read goes
 * to the SharedPreferences instance.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's flags kept in the app's SharedPreferences: segment and its pending-verification
 * flag, PC/TV use, review, email and the installation id.
 */
class ConnectionRepository(private val preferences: SharedPreferences) {

    /**
     * Opens the file named PREFS_NAME in private mode; both constructors share the same
     * properties.
     */
    constructor(context: Context) : this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    /**
     * Null until first set. Setting null removes the key, since putString treats null as remove.
     * apply updates memory at once and writes to disk later.
     */
    var currentSegment: String?
        get() = preferences.getString(KEY_CURRENT_SEGMENT, null)
        set(value) = preferences.edit().putString(KEY_CURRENT_SEGMENT, value).apply()

    /** True while the saved segment still waits for the backend to confirm it. */
    var switchPrefFile: Boolean
        get() = preferences.getBoolean(KEY_SEGMENT_PENDING, false)
        set(value) = preferences.edit().putBoolean(KEY_SEGMENT_PENDING, value).apply()

    var isPcAndTv: Boolean
        get() = preferences.getBoolean(KEY_PC_AND_TV, false)
        set(value) = preferences.edit().putBoolean(KEY_PC_AND_TV, value).apply()

    var userReview: Boolean
        get() = preferences.getBoolean(KEY_USER_REVIEW, false)
        set(value) = preferences.edit().putBoolean(KEY_USER_REVIEW, value).apply()

    var userEmailKey: String?
        get() = preferences.getString(KEY_USER_EMAIL, null)
        set(value) = preferences.edit().putString(KEY_USER_EMAIL, value).apply()

    /** The id of this installation, made on the first connection registration. */
    var deviceId: String?
        get() = preferences.getString(KEY_DEVICE_ID, null)
        set(value) = preferences.edit().putString(KEY_DEVICE_ID, value).apply()

    /**
     * These strings are the stored keys; renaming one leaves the old value unread.
     */
    private companion object {
        const val PREFS_NAME = "user_prefs"
        const val KEY_CURRENT_SEGMENT = "current_segment"
        const val KEY_SEGMENT_PENDING = "segment_pending_verification"
        const val KEY_PC_AND_TV = "is_pc_and_tv"
        const val KEY_USER_REVIEW = "user_review"
        const val KEY_USER_EMAIL = "user_email"
        const val KEY_DEVICE_ID = "device_id"
    }
}
