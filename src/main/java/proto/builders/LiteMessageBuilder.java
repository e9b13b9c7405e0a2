/*
 * Protobuf lite builder that hands the given message to the base GeneratedMessageLite.Builder and
 * adds no behaviour of its own.
 */
package proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteMessageBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
