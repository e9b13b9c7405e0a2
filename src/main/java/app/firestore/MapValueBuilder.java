/*
 * Edits the fields map of a Firestore MapValue through the protobuf lite builder. Mutators call
 * copyOnWrite first so an already built message is not changed, while containsFields only reads.
 */
package app.firestore;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public final class MapValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void putAllFields(Map map) {
        copyOnWrite();
        ((MapValue) this.instance).getMutableFieldsMap().putAll(map);
    }

    public final void putField(String str, Value value) {
        // getClass() throws NullPointerException on a null key or value before copyOnWrite runs,
        // so bad input never triggers a copy.
        str.getClass();
        value.getClass();
        copyOnWrite();
        ((MapValue) this.instance).getMutableFieldsMap().put(str, value);
    }

    public final void removeField(String str) {
        copyOnWrite();
        ((MapValue) this.instance).getMutableFieldsMap().remove(str);
    }

    public final boolean containsFields(String str) {
        str.getClass();
        return ((MapValue) this.instance).getFieldsMap().containsKey(str);
    }

    public MapValueBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
