// Stand-in for an R8-renamed Room internal (a statement binder holder): b.x(connection, args) binds one use.
package N4

import androidx.sqlite.SQLiteConnection

class x_2(@JvmField val b: Binder) {
    fun interface Binder {
        fun x(connection: SQLiteConnection, args: v_2)
    }
}
