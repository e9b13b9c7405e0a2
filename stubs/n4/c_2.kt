// Stand-in for an R8-renamed name of androidx.sqlite's SupportSQLiteOpenHelper.Factory: the real one.
package n4

typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
