package collect;

import java.util.ListIterator;

/** Stand-in for the media player's renamed read-only list iterator (Guava UnmodifiableListIterator). */
public final class ListCursor {
    public final ListIterator<?> iterator;

    public ListCursor(ListIterator<?> iterator) {
        this.iterator = iterator;
    }
}
