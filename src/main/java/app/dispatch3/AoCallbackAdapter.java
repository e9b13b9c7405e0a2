/*
 * Forwards calls from three interfaces to one held `adapter`: a and b pass their arguments
 * straight through, while invoke casts its result to nf2 and passes it to adapter.c.
 */
package app.dispatch3;

import yads.ao0;
import yads.do0;
import yads.eo0;
import yads.ew0;
import yads.nf2;
import yads.ng1;
import yads.og1;

public final class AoCallbackAdapter implements og1, eo0, ng1 {
    public final ao0 adapter;

    public AoCallbackAdapter(ao0 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(Object source, ew0 data) {
        // The cast throws ClassCastException when source is not an nf2, before the adapter is
        // reached.
        this.adapter.a((nf2) source, data);
    }

    public void b(do0 data) {
        this.adapter.b(data);
    }

    @Override // yads.ng1
    public void invoke(Object result) {
        this.adapter.c((nf2) result);
    }
}
