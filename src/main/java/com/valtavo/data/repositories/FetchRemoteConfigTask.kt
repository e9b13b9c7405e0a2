/*
 * Runs one Remote Config fetch-and-activate as a suspend call and returns the activation flag
 * boxed as Any.
 */
package com.valtavo.data.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

class FetchRemoteConfigTask(private val config: FirebaseRemoteConfig) {
    suspend fun run(): Any {
        val activated = config.fetchAndActivate().await()
        return activated
    }
}
