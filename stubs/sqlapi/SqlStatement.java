package sqlapi;

/** Stand-in for androidx.sqlite's SQLiteStatement, under the name the code uses. */
public interface SqlStatement {
}
