// Stand-in for an R8-renamed event-store type (the SQLite store of logged events): its database, clock and cursor helper.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import queries.QueryCallback

class LogEventDatabase(private val database: SQLiteDatabase, @JvmField val clock: Clock) {
    /** The wall clock the store stamps times with. */
    fun interface Clock {
        fun getTime(): Long
    }

    fun getDatabase(): SQLiteDatabase = database

    companion object {
        /** Reads the cursor with the callback and closes it. */
        @JvmStatic
        fun readCursor(cursor: Cursor, callback: QueryCallback): Any? = cursor.use { callback.apply(it) }
    }
}
