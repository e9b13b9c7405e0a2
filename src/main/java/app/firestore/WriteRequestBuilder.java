/*
 * Builds a Firestore WriteRequest; each mutator runs copyOnWrite before editing the wrapped
 * instance, leaving already built messages as they were.
 */
package app.firestore;

import com.google.firestore.v1.Write;
import com.google.firestore.v1.WriteRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WriteRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Appends to the repeated writes in call order; earlier writes stay.
     */
    public final void addWrite(Write write) {
        copyOnWrite();
        ((WriteRequest) this.instance).addWrites(write);
    }

    public final void setDatabase(String str) {
        copyOnWrite();
        ((WriteRequest) this.instance).setDatabase(str);
    }

    /**
     * Replaces any stream token set before.
     */
    public final void setStreamToken(ByteString byteString) {
        copyOnWrite();
        ((WriteRequest) this.instance).setStreamToken(byteString);
    }

    public WriteRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
