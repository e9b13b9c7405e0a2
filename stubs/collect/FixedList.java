package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stand-in for the media player's renamed immutable list (Guava ImmutableList): a read-only copy of its elements. */
public class FixedList extends AbstractList<Object> implements FixedCollection {
    /** The cursor over an empty list. */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(Collections.emptyListIterator());

    private final List<Object> elements;

    public FixedList(Collection<?> elements) {
        this.elements = Collections.unmodifiableList(new ArrayList<>(elements));
    }

    /** A list of the one element. */
    public static FixedList of(Object element) {
        // A null element is kept here, unlike Guava's ImmutableList.of, which throws
        // NullPointerException.
        return new FixedList(Collections.singletonList(element));
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
