/*
 * Immutable pair of two Bound values with exact-class equality, a hash combining both and a
 * bracketed text form.
 */
package app.pairs;

import com.inmobi.media.wq;

public final class ValuePair {
    public final Bound first;
    public final Bound second;
    public ValuePair(Bound first, Bound second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, not instanceof; first and second must be non-null, since equals and
        // hashCode dereference both.
        if (obj == null || ValuePair.class != obj.getClass()) {
            return false;
        }
        ValuePair pair = (ValuePair) obj;
        return first.equals(pair.first) && second.equals(pair.second);
    }
    @Override
    public final int hashCode() {
        return second.hashCode() + first.hashCode() * 31;
    }
    @Override
    public final String toString() {
        String sb;
        StringBuilder sb2 = new StringBuilder("[").append(first);
        // Equal bounds print one element, as [a]; otherwise both appear separated by a comma, and
        // the pieces are then passed to wq.m.
        if (first.equals(second)) {
            sb = "";
        } else {
            sb = ", " + second;
        }
        return wq.m(sb2, sb, "]");
    }
}
