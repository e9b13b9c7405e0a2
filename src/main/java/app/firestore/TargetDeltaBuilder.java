/*
 * Protobuf lite builder without setters; its constructor passes the given message instance to the
 * base builder.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TargetDeltaBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TargetDeltaBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
