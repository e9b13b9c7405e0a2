// Stand-in for an R8-merged lambda class of WorkManager that DispatchingThunk (kind 9) runs in a database transaction:
// built from a kind, the WorkManagerImpl and a work id. It cancels that work through WorkManager's public
// cancelWorkById (WorkManager's in-place cancel by id is private).
package actions

import androidx.work.impl.WorkManagerImpl
import functions.Thunk
import java.util.UUID

class IndexedAction(
    @JvmField val kind: Int,
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val id: UUID,
) : Thunk {
    override fun invoke(): Any? = workManager.cancelWorkById(id)
}
