/*
 * Continuation state for a suspended call to DatabaseHolder.execute, holding the resume value, a
 * label and two saved values.
 */
package app.database;

import continuations.ContinuationImpl;

import sqlite.SqliteDatabase;

public final class DatabaseContinuation extends ContinuationImpl {
    public int label;
    public SqliteDatabase savedStatement;
    public DatabaseHolder savedDatabase;

    public Object result;
    public final DatabaseHolder database;

    public DatabaseContinuation(DatabaseHolder databaseHolder, ContinuationImpl continuation) {
        super(continuation);
        this.database = databaseHolder;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then passes this object back to execute with null arguments,
        // so the remaining state must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return database.execute(null, null, this);
    }
}
