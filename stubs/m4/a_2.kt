// Stand-in for an R8-renamed name of androidx.sqlite.SQLiteConnection: the real class.
package m4

typealias a_2 = androidx.sqlite.SQLiteConnection
