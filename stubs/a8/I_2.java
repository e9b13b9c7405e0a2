package a8;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for the media player's R8-renamed immutable-list builder (I_2): add elements, then build. */
public final class I_2 {
    private final ArrayList<Object> elements = new ArrayList<>();

    public I_2 a(Object element) {
        elements.add(element);
        return this;
    }

    public g0_2 g() {
        return new g0_2(Collections.unmodifiableList(new ArrayList<>(elements)));
    }
}
