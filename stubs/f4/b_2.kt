// Stand-in for an R8-renamed name of Room's Migration (androidx.room.migration.Migration): a()
// and b() are its two migrate methods. Hands on to the real Room Migration.
package f4

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class b_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    open fun a(connection: SQLiteConnection) = super.migrate(connection)

    open fun b(database: SupportSQLiteDatabase) = super.migrate(database)

    override fun migrate(connection: SQLiteConnection) = a(connection)

    override fun migrate(db: SupportSQLiteDatabase) = b(db)
}
