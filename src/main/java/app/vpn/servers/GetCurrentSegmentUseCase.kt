/*
 * A one-call use case that reads the saved segment from SegmentStorage.
 */
package app.vpn.servers

import com.valtavo.data.repositories.SegmentStorage
import result.Result

/** The user's saved segment, null when none is saved. */
class GetCurrentSegmentUseCase(val repository: SegmentStorage) {
    suspend operator fun invoke(): Result<String?> = repository.getCurrentSegment()
}
