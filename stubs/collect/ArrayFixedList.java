package collect;

import java.util.Collections;

/** Stand-in for the media player's renamed array-backed immutable list (Guava RegularImmutableList). */
public final class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList();

    private ArrayFixedList() {
        super(Collections.emptyList());
    }
}
