// Stand-in for Firebase Remote Config's value holder (not on Maven Central).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String, val source: Int) {

    fun asString(): String = value

    fun asLong(): Long = if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0L else value.trim().toLong()

    /**
     * Text outside this set gives false here; Remote Config throws IllegalArgumentException for
     * it.
     */
    fun asBoolean(): Boolean = value.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}
