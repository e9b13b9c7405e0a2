/*
 * A one-call use case; the repository's result, failure included, comes back unchanged.
 */
package app.vpn.servers

import com.valtavo.data.repositories.SegmentStorage
import result.Result

/** Whether the saved segment still waits for the backend to confirm it. */
class IsSegmentPendingVerificationUseCase(val repository: SegmentStorage) {
    suspend operator fun invoke(): Result<Boolean> = repository.isSegmentPendingVerification()
}
