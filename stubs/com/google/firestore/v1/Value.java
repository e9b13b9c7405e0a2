package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in for Firestore's generated proto message google.firestore.v1.Value; passed through only. */
public final class Value extends GeneratedMessageLite {
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandIn.dynamicMethod(method, Value::new);
    }
}
