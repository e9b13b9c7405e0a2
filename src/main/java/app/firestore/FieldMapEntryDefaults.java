/*
 * Creates, once at class load, the protobuf lite entry prototype for a map whose keys and values
 * are both strings.
 */
package app.firestore;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class FieldMapEntryDefaults {
    public static final MapEntryLite stringEntryDefault;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        stringEntryDefault = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
