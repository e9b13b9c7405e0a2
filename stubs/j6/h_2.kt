// Stand-in for the R8-renamed transport-runtime SQLiteEventStore: c the clock, e the config (d: retention ms),
// d() its database, k(count, reason, transport) counts dropped events.
package j6

class h_2(@JvmField val c: Clock, @JvmField val e: Config, private val db: android.database.sqlite.SQLiteDatabase) : d_2 {
    fun interface Clock { fun a(): Long }
    class Config(@JvmField val d: Long)

    val dropped = HashMap<String, Int>()

    fun d() = db

    fun k(count: Int, reason: f6.c_2, transportName: String) {
        // Counted in memory here; SQLiteEventStore records dropped events in its database.
        dropped.merge("$transportName/$reason", count, Int::plus)
    }
}
