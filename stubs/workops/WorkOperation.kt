// Stand-in for an R8-merged lambda class of WorkManager that DispatchingThunk (kind 8) runs in a database transaction:
// built from the work database, a work name, the WorkManagerImpl and a kind. Its body (cancelling the unfinished work
// under that name) uses WorkManager's private cancel and does not show here, so it keeps its values and does no work.
package workops

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import functions.Thunk

class WorkOperation(
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val name: String,
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val kind: Int,
) : Thunk {
    override fun invoke(): Any? = Unit
}
