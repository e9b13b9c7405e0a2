// Stand-in for an R8-renamed name of Room (androidx.room.Room): q() is databaseBuilder, and its
// builder's h is the open-helper factory, a() addMigrations, m the start versions of
// fallbackToDestructiveMigrationFrom, b() build. Hands on to the real Room builder. I(x) is kotlin.math's
// roundToInt, merged into the same class.
package Nd

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun I(x: Float): Int = x.roundToInt()

    @JvmStatic
    fun <T : RoomDatabase> q(context: Context, klass: Class<T>, name: String) =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
        @JvmField
        var h: SupportSQLiteOpenHelper.Factory? = null

        @JvmField
        val m: MutableSet<Int> = LinkedHashSet()

        fun a(vararg migrations: Migration) {
            builder.addMigrations(*migrations)
        }

        fun b(): T {
            builder.openHelperFactory(h)
            if (m.isNotEmpty()) builder.fallbackToDestructiveMigrationFrom(false, *m.toIntArray())
            return builder.build()
        }
    }
}
