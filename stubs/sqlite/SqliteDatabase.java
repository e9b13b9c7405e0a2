package sqlite;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase, under the name the code uses. */
public interface SqliteDatabase {
}
