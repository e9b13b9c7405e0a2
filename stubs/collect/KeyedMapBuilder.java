// Stands in for the R8-renamed name of Dagger's MapBuilder: a map of the given size, filled by put.
package collect;

import dagger.internal.DaggerCollections;
import java.util.Map;

public final class KeyedMapBuilder {
    public final Map<Object, Object> map;

    public KeyedMapBuilder(int size) {
        map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }
}
