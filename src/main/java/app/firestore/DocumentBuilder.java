/*
 * Protobuf lite builder that adds no setters; its constructor only hands the given message to the
 * base builder.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DocumentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DocumentBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
