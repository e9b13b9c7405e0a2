package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's generated proto message google.firestore.v1.CommitRequest: database and writes. */
public final class CommitRequest extends GeneratedMessageLite {
    public String database = "";
    public final List<Write> writes = new ArrayList<>();

    public void setDatabase(String database) {
        this.database = database;
    }

    public void addWrites(Write write) {
        // A null write is added here; generated protobuf-lite setters throw NullPointerException.
        writes.add(write);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandIn.dynamicMethod(method, CommitRequest::new);
    }
}
