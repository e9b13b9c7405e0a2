/*
 * Protobuf lite builder that defines no setters; its constructor only forwards the message to the
 * base builder.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListenResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListenResponseBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
