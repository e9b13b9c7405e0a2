/*
 * Builds a Firestore CommitRequest with the protobuf lite builder. Each setter calls copyOnWrite
 * first, so a message already built from this builder is not changed, and then edits the wrapped
 * instance.
 */
package app.firestore;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.Write;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CommitRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addWrite(Write write) {
        copyOnWrite();
        ((CommitRequest) this.instance).addWrites(write);
    }

    public final void setDatabase(String str) {
        copyOnWrite();
        ((CommitRequest) this.instance).setDatabase(str);
    }

    public CommitRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
