// Stand-in for the R8-renamed member o of WorkManager's WorkDatabase that DispatchingThunk (kinds 8 and 9) calls:
// runInTransaction(Runnable), the real one.
package app.core.tasks

import androidx.work.impl.WorkDatabase

fun WorkDatabase.o(body: Runnable) = runInTransaction(body)
