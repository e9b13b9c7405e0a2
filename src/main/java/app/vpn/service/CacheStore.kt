/*
 * Holds the signed-in user for observers and offers two ways to fill it. checkCurrentUser asks
 * UsersMeFetcher and signs the user out on authorization or backend errors. loadCurrentUser reads
 * through RegionLambdaThree's repository and changes nothing on failure. logout clears the held
 * user and saves null through SettingsLambdaTwo's repository. fetchPrimary and fetchSecondary
 * start loadCurrentUser and logout on a continuation the caller supplies, returning either the
 * finished result or the suspension marker.
 */
package app.vpn.service

import androidx.lifecycle.L_2
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import app.vpn.error.AuthBackendError
import app.vpn.error.AuthException
import app.vpn.error.AuthUnauthorized
import errors.ConfigFetchError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import logging.Logger
import result.Result
import app.vpn.servers.RegionLambdaThree
import app.vpn.servers.SettingsLambdaTwo
import app.vpn.servers.UsersMeFetcher
import user.User

class CacheStore(
    private val logger: Logger,
    private val authRepository: UsersMeFetcher,
    private val sessionRepository: RegionLambdaThree,
    private val dataStore: SettingsLambdaTwo,
) {
    private val tag = CacheStore::class.java.simpleName

    private val userMutableLiveData = a_2(null)

    @Suppress("UNCHECKED_CAST")
    val currentUserLiveData: L_2<User?> = userMutableLiveData.e as L_2<User?>

    suspend fun checkCurrentUser(): Result<Unit> {
        return when (val result = authRepository.fetchUsersMe()) {
            is Result.Success -> {
                logger.log(tag, "checkCurrentUser: success", null)
                userMutableLiveData.G(result.value)
                Result.Success(Unit)
            }
            is Result.Failure -> {
                logger.log(tag, "checkCurrentUser: failed", (result.error as ConfigFetchError).toException())
                when (result.error) {
                    // Only AuthUnauthorized and AuthBackendError end the session. Any other error
                    // keeps the current user, and the failure is returned either way.
                    AuthUnauthorized.INSTANCE, is AuthBackendError -> {
                        logout()
                    }
                    else -> {
                        // Do nothing
                    }
                }
                Result.Failure(result.error)
            }
        }
    }

    suspend fun logout() {
        // The held user is cleared before the saved one, so observers see null even if saving
        // suspends or throws.
        userMutableLiveData.G(null)
        dataStore.repository.saveMe(null)
    }

    /** The profile screen's first step: loadCurrentUser, run under the caller's continuation. */
    fun fetchPrimary(continuation: Continuation<Any?>): Any? =
        ::loadCurrentUser.startCoroutineUninterceptedOrReturn(continuation)

    /** The profile screen's logout: [logout], run under the caller's continuation. */
    fun fetchSecondary(continuation: Continuation<Any?>): Any? =
        ::logout.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun loadCurrentUser(): Result<Unit> {
        return when (val result = sessionRepository.repository.getMe()) {
            is Result.Success -> {
                userMutableLiveData.G(result.value)
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
