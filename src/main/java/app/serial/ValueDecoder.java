/*
 * Decodes tagged values recursively from a ByteReader into Serializable objects. decodeValue
 * switches on a tag and calls decodeMap, decodeString or itself for nested maps and lists.
 * Containers drop entries whose value decodes to null, which includes unknown tags. The static
 * methods share only the reader's offset, which each read advances; they do not use the instance
 * fields.
 */
package app.serial;

import decode.DecodeBase;

import buffer.ByteReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends DecodeBase {
    public long duration;
    public long[] times;
    public long[] positions;

    public static Serializable decodeValue(int tag, ByteReader buf) {
        switch (tag) {
            case 1: // boolean
                // Only a read value of 1 decodes as true; any other value gives false.
                return buf.readTag() == 1;
            case 2: // String
                return decodeString(buf);
            case 0: // double
                return Double.longBitsToDouble(buf.readLong());
            case 8: // Map with a leading count
                return decodeMap(buf);
            case 11: { // Date, followed by two bytes that are skipped
                // The double is taken as milliseconds and truncated toward zero by the cast, so
                // 1.9 becomes 1.
                Date date = new Date((long) Double.longBitsToDouble(buf.readLong()));
                buf.skip(2);
                return date;
            }
            case 3: { // Map ended by tag 9
                HashMap<String, Object> map = new HashMap<>();
                // Entries come as a key string, then a tag; the closing tag 9 also follows a key
                // string, and that key is discarded.
                while (true) {
                    String key = decodeString(buf);
                    tag = buf.readTag();
                    if (tag == 9) break;
                    Serializable value = decodeValue(tag, buf);
                    // Null values are skipped, and a repeated key overwrites the earlier value.
                    if (value != null) {
                        map.put(key, value);
                    }
                }
                return map;
            }
            case 10: { // List
                int len = buf.readCount();
                // Capacity is capped by the bytes left, so a corrupt count cannot force a huge
                // allocation; the loop still runs len times.
                ArrayList<Object> list = new ArrayList<>(initialCapacity(len, buf));
                for (int i = 0; i < len; i++) {
                    Serializable value = decodeValue(buf.readTag(), buf);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            default:
                return null;
        }
    }

    public static HashMap<String, Object> decodeMap(ByteReader buf) {
        int len = buf.readCount();
        HashMap<String, Object> map = new HashMap<>(initialCapacity(len, buf));
        for (int i = 0; i < len; i++) {
            String key = decodeString(buf);
            Serializable value = decodeValue(buf.readTag(), buf);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * For example, count 1000 with 4 bytes left gives 4, and an offset past the end gives 0. A
     * negative count stays negative and makes the collection constructor throw
     * IllegalArgumentException.
     */
    private static int initialCapacity(int count, ByteReader buf) {
        return Math.min(count, Math.max(0, buf.buffer.length - buf.offset));
    }

    public static String decodeString(ByteReader buf) {
        int len = buf.readStringLength();
        // The start offset is saved before skip advances the reader, and the bytes are decoded
        // with the platform default charset.
        int pos = buf.offset;
        buf.skip(len);
        return new String(buf.buffer, pos, len);
    }

    public ValueDecoder(Object source, int kind) {
        super(source, kind);
    }
}
