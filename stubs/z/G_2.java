package z;

import androidx.collection.MutableScatterMap;

/**
 * Stand-in for androidx.collection's MutableScatterMap under its R8 name: it hands on to the real map. g(key) reads,
 * m(key, value) writes, f(key) is findInsertIndex (the slot of a key, inverted when the key is new), a/b/c the
 * map's metadata, keys and values arrays, k(key) remove and l(index) removeValueAt.
 */
public final class G_2 {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();

    public Object g(Object key) {
        return map.get(key);
    }

    public void m(Object key, Object value) {
        map.set(key, value);
    }

    public int f(Object key) {
        return map.findInsertIndex(key);
    }

    public long[] getA() {
        return map.metadata;
    }

    public Object[] getB() {
        return map.keys;
    }

    public Object[] getC() {
        return map.values;
    }

    public Object k(Object key) {
        return map.remove(key);
    }

    public Object l(int index) {
        return map.removeValueAt(index);
    }
}
