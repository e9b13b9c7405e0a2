/*
 * Builds a Firestore ListenRequest; each mutator calls copyOnWrite first, so messages already
 * built from this builder stay unchanged. putAllLabels merges into the labels map, and new values
 * replace those of existing keys.
 */
package app.firestore;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.Target;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public final class ListenRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void putAllLabels(Map map) {
        copyOnWrite();
        ((ListenRequest) this.instance).getMutableLabelsMap().putAll(map);
    }

    /**
     * add_target and remove_target form one oneof in ListenRequest, so this call and removeTarget
     * replace each other and the later call wins.
     */
    public final void addTarget(Target target) {
        copyOnWrite();
        ((ListenRequest) this.instance).setAddTarget(target);
    }

    public final void setDatabase(String str) {
        copyOnWrite();
        ((ListenRequest) this.instance).setDatabase(str);
    }

    public final void removeTarget(int i) {
        copyOnWrite();
        ((ListenRequest) this.instance).setRemoveTarget(i);
    }

    public ListenRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
