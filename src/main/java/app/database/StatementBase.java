/*
 * Base for SQL statements that keeps the database handle, the SQL text and a closed flag checked
 * before use.
 */
package app.database;

import dberrors.ErrorLog;

import sqlapi.SqlStatement;

import sqlite.SqliteDatabase;

public abstract class StatementBase implements SqlStatement {

    public final SqliteDatabase statement;
    public final String sql;
    public boolean closed;

    public StatementBase(SqliteDatabase statement, String sql) {
        this.statement = statement;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (closed) {
            // Reports error code 21; if that call returns, throw null raises a
            // NullPointerException, so a closed statement never passes this check.
            ErrorLog.throwError(21, "statement is closed");
            throw null;
        }
    }

}
