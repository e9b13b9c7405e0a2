// Stand-in for an R8-merged WorkManager lambda class run on a database connection: kind 28 resets the scheduled
// state of the unfinished work (WorkSpecDao.resetScheduledState's statement) and gives the rows changed.
package F4

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class j_2(@JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        28 -> connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)").use {
            it.step()
            getTotalChangedRows(connection)
        }
        else -> throw IllegalStateException("no body for kind $kind")
    }
}
