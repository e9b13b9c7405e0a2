package app.sort;

import com.google.common.collect.Ordering;
import java.util.Comparator;

/** Stand-in for the media player's R8-renamed orderings: i is the natural order of format values, j leaves all equal, d() reverses. */
public final class m_2 implements Comparator<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final m_2 i = new m_2((Comparator) Ordering.natural());
    public static final m_2 j = new m_2((a, b) -> 0);
    private final Comparator<Object> order;

    private m_2(Comparator<Object> order) {
        this.order = order;
    }

    public m_2 d() {
        return new m_2(order.reversed());
    }

    @Override
    public int compare(Object a, Object b) {
        return order.compare(a, b);
    }
}
