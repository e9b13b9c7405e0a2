// Stand-in for an R8-merged helper class; r() is androidx.sqlite's SQLiteConnection.execSQL.
package M1

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object b_2 {
    @JvmStatic
    fun r(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
