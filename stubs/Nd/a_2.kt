// Stand-in for an R8-renamed name of Room (androidx.room.Room): q() is databaseBuilder, and its
// builder's h is the open-helper factory, a() addMigrations, m the start versions of
// fallbackToDestructiveMigrationFrom, b() build. Hands on to the real Room builder. I(x) is kotlin.math's
// roundToInt, merged into the same class. b(modifier, liveData, onClick, composer, changed, defaults) is a
// merged button composable whose look its caller does not show: it draws nothing here.
package Nd

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun I(x: Float): Int = x.roundToInt()

    @JvmStatic
    fun <T : RoomDatabase> q(context: Context, klass: Class<T>, name: String) =
        Builder(Room.databaseBuilder(context, klass, name))

    /**
     * The builder under its R8 name (also b4.y_2): b4.y_2(context, klass, null) is an in-memory builder; i is
     * allowMainThreadQueries, f the query executor, d the callbacks, p requireMigration, q
     * allowDestructiveMigrationOnDowngrade and r dropAllTables of the destructive fallback.
     */
    @Suppress("UNCHECKED_CAST")
    class Builder<out T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
        constructor(context: Context, klass: Class<out T>, name: String?) : this(
            if (name == null) Room.inMemoryDatabaseBuilder(context, klass as Class<T>)
            else Room.databaseBuilder(context, klass as Class<T>, name)
        )

        @JvmField
        var h: SupportSQLiteOpenHelper.Factory? = null

        @JvmField
        val m: MutableSet<Int> = LinkedHashSet()

        @JvmField
        var i = false

        @JvmField
        var f: Executor? = null

        @JvmField
        val d: MutableList<RoomDatabase.Callback> = ArrayList()

        @JvmField
        var p = true

        @JvmField
        var q = false

        @JvmField
        var r = false

        fun a(vararg migrations: Migration) {
            builder.addMigrations(*migrations)
        }

        fun b(): T {
            builder.openHelperFactory(h)
            if (m.isNotEmpty()) builder.fallbackToDestructiveMigrationFrom(false, *m.toIntArray())
            if (i) builder.allowMainThreadQueries()
            f?.let { builder.setQueryExecutor(it) }
            d.forEach { builder.addCallback(it) }
            if (!p) builder.fallbackToDestructiveMigration(r)
            if (q) builder.fallbackToDestructiveMigrationOnDowngrade(r)
            return builder.build()
        }
    }

    @JvmStatic
    fun b(modifier: Any?, liveData: androidx.lifecycle.LiveData<*>, onClick: Ld.a_2, composer: h0.s_2, changed: Int, defaults: Int) {}
}
