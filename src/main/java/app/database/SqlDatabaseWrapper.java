/*
 * Adapts an open helper kept in connectionHolder.c to DatabaseConnection: withDatabase wraps the
 * helper's writable database in SqliteDatabaseAdapter and DatabaseHolder and hands it, with the
 * continuation, to the given block; close closes the helper.
 */
package app.database;

import continuations.ContinuationImpl;

import functions.BiThunk;

import driver.DatabaseConnection;

import sqlite.OpenHelper;

import java.io.IOException;

public final class SqlDatabaseWrapper implements DatabaseConnection {

    public final com.velvovik.sdk.screen.a_2 connectionHolder;

    public SqlDatabaseWrapper(com.velvovik.sdk.screen.a_2 connectionHolder) {
        this.connectionHolder = connectionHolder;
    }

    @Override
    public Object withDatabase(boolean z, BiThunk biThunk, ContinuationImpl continuation) {
        // The holder's c field is cast to OpenHelper here and in close, so it must hold one or
        // both methods throw ClassCastException.
        OpenHelper databaseWrapper = (OpenHelper) connectionHolder.c;
        databaseWrapper.getDatabaseName();
        return biThunk.invoke(new DatabaseHolder(new SqliteDatabaseAdapter(databaseWrapper.getWritableDatabase())), continuation);
    }

    @Override
    public void close() throws IOException {
        ((OpenHelper) connectionHolder.c).close();
    }

}
