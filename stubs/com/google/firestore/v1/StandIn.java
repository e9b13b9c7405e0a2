package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.function.Supplier;

/** Shared by the stand-ins for Firestore's generated v1 protos: a new mutable message on request; the rest of the proto runtime is not modelled. */
final class StandIn {
    private StandIn() {
    }

    static Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Supplier<Object> create) {
        if (method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return create.get();
        }
        // Every other request throws here, while generated protobuf-lite messages answer each
        // MethodToInvoke.
        throw new UnsupportedOperationException(method + " is not modelled by the Firestore proto stand-in");
    }
}
