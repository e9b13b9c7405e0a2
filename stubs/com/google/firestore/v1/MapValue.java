package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's generated proto message google.firestore.v1.MapValue: its fields by name. */
public final class MapValue extends GeneratedMessageLite {
    /**
     * Unordered HashMap, unlike protobuf-lite's insertion-ordered map fields.
     */
    private final Map<String, Value> fields = new HashMap<>();

    public Map<String, Value> getMutableFieldsMap() {
        return fields;
    }

    public Map<String, Value> getFieldsMap() {
        return Collections.unmodifiableMap(fields);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandIn.dynamicMethod(method, MapValue::new);
    }
}
