package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's generated proto message google.firestore.v1.ListenRequest: database, labels and the add / remove target case. */
public final class ListenRequest extends GeneratedMessageLite {
    public String database = "";
    private final Map<String, String> labels = new HashMap<>();
    public Object targetChange;

    public Map<String, String> getMutableLabelsMap() {
        return labels;
    }

    public void setDatabase(String database) {
        // A null database is stored here; generated protobuf-lite setters throw
        // NullPointerException on null.
        this.database = database;
    }

    public void setAddTarget(Target target) {
        targetChange = target;
    }

    public void setRemoveTarget(int targetId) {
        targetChange = targetId;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandIn.dynamicMethod(method, ListenRequest::new);
    }
}
