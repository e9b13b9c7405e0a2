// Stand-in for Room's query flow under its R8 name: k_2(invalidations, database, inTransaction, callable) holds the
// conflated invalidation flow, the database and the query it runs on each invalidation (a ... d).
package d4

class k_2(@JvmField val a: ae.h_2, @JvmField val b: Any?, @JvmField val c: Boolean, @JvmField val d: (Any?) -> Any?)
