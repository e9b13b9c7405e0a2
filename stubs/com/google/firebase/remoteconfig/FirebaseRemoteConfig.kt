// Stand-in for Firebase Remote Config (not on Maven Central): keeps the in-app defaults and the
// activated values in memory; with no Remote Config backend a fetch brings no new values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig internal constructor() {

    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()
    private val fetched = HashMap<String, String>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Activates the last fetched values; true when that changed the active set. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        // No fetch ever happens: fetched is never filled, so this Task always gives false, while
        // Remote Config first fetches from its backend.
        val changed = fetched.isNotEmpty() && fetched != activated
        activated.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        activated[key]?.let { return FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
        defaults[key]?.let { return FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
        FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        internal val instance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
