/*
 * Protobuf lite builder without setters of its own; construction just passes the given message
 * instance to the base builder.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExistenceFilterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ExistenceFilterBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
