// Stand-in for an R8-merged lambda class of WorkManager that DispatchingThunk (kind 8) runs in a database transaction:
// built from the work database, a work name, the WorkManagerImpl and a kind. It cancels the unfinished work under that
// name in place, through WorkManager's own CancelWorkRunnable.forNameInline.
package workops

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.forNameInline
import functions.Thunk

class WorkOperation(
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val name: String,
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val kind: Int,
) : Thunk {
    override fun invoke(): Any? = forNameInline(name, workManager)
}
