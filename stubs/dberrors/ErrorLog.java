package dberrors;

import android.database.sqlite.SQLiteException;

/** Stand-in for androidx.sqlite's error helper: throwError raises the SQLite error with its code. */
public final class ErrorLog {
    private ErrorLog() {
    }

    /**
     * A null message prints as message: null here; androidx.sqlite omits that part.
     */
    public static void throwError(int code, String message) {
        throw new SQLiteException("Error code: " + code + ", message: " + message);
    }
}
