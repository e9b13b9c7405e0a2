package a8;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for the media player's R8-renamed immutable list (g0_2): a read-only view of the built elements. */
public final class g0_2 extends AbstractList<Object> {
    private final List<Object> elements;

    g0_2(List<Object> elements) {
        this.elements = elements;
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
