package app.vpn.service

import androidx.lifecycle.L_2
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import app.vpn.error.AuthBackendError
import app.vpn.error.AuthException
import app.vpn.error.AuthUnauthorized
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

    private val userMutableLiveData = a_2<User?>(null)

    val currentUserLiveData: L_2<User?> = userMutableLiveData.e

    /**
     * Only an unauthorized or backend error logs the user out. Other failures keep the held user
     * and stored data. Every failure is still returned to the caller.
     */
    suspend fun checkCurrentUser(): Result<Unit, AuthException> {
        return when (val result = authRepository.fetchUsersMe()) {
            is Result.Success -> {
                logger.log(tag, "checkCurrentUser: success", null)
                userMutableLiveData.G(result.value)
                Result.Success(Unit)
            }
            is Result.Failure -> {
                logger.log(tag, "checkCurrentUser: failed", result.error.toException())
                when (result.error) {
                    AuthUnauthorized, is AuthBackendError -> {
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

    /**
     * Clears both the in-memory user and the stored value. Both steps always run, in this order.
     */
    suspend fun logout() {
        userMutableLiveData.G(null)
        dataStore.storage.save(null)
    }

    /**
     * Unlike checkCurrentUser, a failure here never logs the user out and is not logged.
     */
    suspend fun loadCurrentUser(): Result<Unit, AuthException> {
        return when (val result = sessionRepository.source.fetchUser()) {
            is Result.Success -> {
                userMutableLiveData.G(result.value)
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
