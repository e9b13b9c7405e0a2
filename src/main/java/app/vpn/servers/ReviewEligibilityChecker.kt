/*
 * Decides whether a review prompt may be shown by combining the stored review-timing flag with the
 * time of the last successful timeout disconnection. The first repository failure is returned
 * unchanged; otherwise the result is a Boolean.
 */
package app.vpn.servers

import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import result.Failure
import result.Result
import result.Success
import usecase.UseCase

/**
 * Business logic for deciding if a review prompt should be shown.
 */
class ReviewEligibilityChecker(
    private val reviewRepository: UserPrefsStorage,
    private val timeoutRepository: VpnConnectionRepository,
) : UseCase(1) {
    /**
     * Returns true if:
     *  1. Review conditions are met
     *  2. The last successful timeout disconnection is within ~1 hour from now.
     */
    suspend fun canShowReview(): Result<Boolean> {
        val lastTimeoutTimestamp = timeoutRepository.getLastSuccessfulTimeoutDisconnectionTime()
        val reviewConditionsMet = reviewRepository.isTimeForReview()
        // Both lookups have already run at this point, and a timestamp failure is returned ahead
        // of a review-flag failure.
        val combined: Result<Pair<Long, Boolean>> = when (lastTimeoutTimestamp) {
            is Failure -> lastTimeoutTimestamp
            is Success -> when (reviewConditionsMet) {
                is Failure -> reviewConditionsMet
                is Success -> Success(Pair(lastTimeoutTimestamp.value, reviewConditionsMet.value))
            }
        }
        return when (combined) {
            is Failure -> combined
            is Success -> {
                val (timestamp, isTimeForReview) = combined.value
                if (!isTimeForReview) return Success(false)
                val now = System.currentTimeMillis()
                // A zero, negative or future timestamp gives false. The +1 makes the bound
                // inclusive, so a gap of exactly 3,600,000 ms passes and a gap of 3,600,001 ms
                // does not.
                val withinHour = timestamp > 0 && now >= timestamp && now - timestamp < 60 * 60 * 1000L + 1
                Success(withinHour)
            }
        }
    }
}
