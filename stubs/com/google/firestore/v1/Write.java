package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in for Firestore's generated proto message google.firestore.v1.Write; passed through only. */
public final class Write extends GeneratedMessageLite {
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandIn.dynamicMethod(method, Write::new);
    }
}
