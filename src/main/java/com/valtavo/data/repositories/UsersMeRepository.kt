/*
 * Keeps the signed-in user's login key and profile, and refreshes the profile from users/me.
 * fetchMe reads the saved key, picks the tunnel or the direct client, and makes the call through
 * safeApiCall. It maps failures to auth errors, and on success converts and saves the profile, so
 * getMe returns it afterwards. All store reads and writes run on Dispatchers.IO.
 */
package com.valtavo.data.repositories

import app.storage.AuthCodeStore
import app.storage.ProfileStore
import app.vpn.error.AuthFailed
import app.vpn.error.AuthNoUser
import app.vpn.error.AuthUnauthorized
import base.BaseRepository
import com.google.gson.Gson
import com.valtavo.data.storage.models.UsersMeData
import errors.ConfigFetchError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import network.ConnectionApi
import request.RequestError
import result.Failure
import result.Result
import result.Success

/**
 * The signed-in user: the login key they entered and their profile from the backend's users/me,
 * asked through the tunnel while the VPN is connected and directly otherwise.
 */
class UsersMeRepository(
    logger: Logger,
    private val directApiClient: ConnectionApi,
    private val vpnApiClient: ConnectionApi,
    private val isVpnConnected: () -> Any?,
    private val gson: Gson,
    private val codeStore: AuthCodeStore,
    private val profileStore: ProfileStore,
) : BaseRepository(logger, 2) {

    /**
     * BaseRepository's tag follows logTag, so the network warnings from safeApiCall are also
     * logged under this name.
     */
    override val logTag = "log.users_me"

    /**
     * Asks users/me with the saved key and saves the answer. No key gives Success(null); a key
     * the backend refuses gives AuthUnauthorized, any other failure AuthFailed.
     */
    suspend fun fetchMe(): Result<UsersMeData?> {
        // With no saved key, the call ends here with Success(null) before any network request, so
        // a signed-out user never reaches the backend.
        val code = withContext(Dispatchers.IO) { codeStore.get() } ?: return Success(null)
        // Only a value equal to true picks the tunnel client; null, false or any other value sends
        // the call directly.
        val apiClient = if (isVpnConnected() == true) vpnApiClient else directApiClient
        logger.log(logTag, "fetchMe: ${if (apiClient === vpnApiClient) "via VPN tunnel" else "direct"}")
        return when (val response = safeApiCall { apiClient.getUsersMe(code) }) {
            is Failure -> {
                val error = response.error
                // Its callers take an auth error: a refused key is AuthUnauthorized, any other failure AuthFailed with its cause.
                Failure(if (error is RequestError && error.details.code == 401) AuthUnauthorized.INSTANCE else AuthFailed((error as ConfigFetchError).toException()))
            }
            is Success -> {
                // Copies the API fields one for one into the stored profile model.
                val me = response.value.let {
                    UsersMeData(it.id, it.email, it.isActive, it.isPremium, it.premiumUntil, it.premiumDays)
                }
                // The result of saveMe is not checked; as shown, it only ever returns Success.
                saveMe(me)
                Success(me)
            }
        }
    }

    /** The saved profile; AuthNoUser when nobody has signed in. */
    suspend fun getMe(): Result<UsersMeData> {
        // A missing profile, such as after saveMe(null), reads as AuthNoUser.
        val me = withContext(Dispatchers.IO) { profileStore.get() }
        return if (me != null) Success(me) else Failure(AuthNoUser.INSTANCE)
    }

    /** Saves the profile; null clears it (logout). */
    suspend fun saveMe(data: UsersMeData?): Result<Unit> {
        // Passing null clears the stored profile, so getMe then gives AuthNoUser.
        withContext(Dispatchers.IO) { profileStore.set(data) }
        return Success(Unit)
    }

    suspend fun saveCode(code: String): Result<Unit> {
        // The key is trimmed before saving, so spaces pasted around it never reach the users/me
        // call.
        withContext(Dispatchers.IO) { codeStore.set(code.trim()) }
        return Success(Unit)
    }
}
