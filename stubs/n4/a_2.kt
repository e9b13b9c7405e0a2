// Stand-in for an R8-renamed name of androidx.sqlite.db.SupportSQLiteDatabase: the real class.
package n4

typealias a_2 = androidx.sqlite.db.SupportSQLiteDatabase
