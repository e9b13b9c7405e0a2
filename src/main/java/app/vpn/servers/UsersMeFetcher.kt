/*
 * Fetches the current user through the repository, logging before the call and, on success,
 * whether a user came back. Failures pass through without a second log entry.
 */
package app.vpn.servers

import com.valtavo.data.repositories.UsersMeRepository
import logging.Logger
import result.Failure
import result.Result
import result.Success
import usecase.UseCase
import user.User

class UsersMeFetcher(private val logger: Logger, private val userRepository: UsersMeRepository) : UseCase(1) {
    private val tag = "log.users_me"

    suspend fun fetchUsersMe(): Result<User?> {
        logger.log(tag, "FetchUsersMe: invoking repository.fetchMe()")
        return when (val fetched = userRepository.fetchMe()) {
            is Failure -> fetched
            is Success -> {
                // A successful fetch may still hold no user, in which case it is returned as
                // Success(null).
                val usersMe = fetched.value
                logger.log(tag, "FetchUsersMe: repository finished, hasUser=${usersMe != null}")
                Success(usersMe)
            }
        }
    }
}
