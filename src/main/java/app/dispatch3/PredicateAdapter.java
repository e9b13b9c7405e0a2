/*
 * Predicate that tests its argument with one of two rd0.a overloads. Kind 0 casts the argument to
 * Map.Entry and any other kind casts it to String, so the argument type must match kind.
 */
package app.dispatch3;

import java.util.Map;

import yads.ph2;
import yads.rd0;

public final class PredicateAdapter implements ph2 {
    public final int kind;

    public PredicateAdapter(int i) {
        this.kind = i;
    }

    @Override // yads.ph2
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return rd0.a((Map.Entry) obj);
            default:
                return rd0.a((String) obj);
        }
    }
}
