package collect;

import com.google.common.collect.Iterables;

/** Renamed Guava Iterables helpers: hands on to the real Guava. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static Object last(Iterable<?> iterable) {
        return Iterables.getLast(iterable);
    }
}
