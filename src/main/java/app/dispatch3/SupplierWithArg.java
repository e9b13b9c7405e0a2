/*
 * Supplier that combines a stored source with a fixed o30 argument on each get(). Kinds 0 to 2
 * treat the source as a Class and call the static fe0.c, fe0.b or fe0.a; any other kind treats the
 * source as an fe0 instance and calls its own a.
 */
package app.dispatch3;

import yads.c63;
import yads.fe0;
import yads.o30;

public final class SupplierWithArg implements c63 {
    public final int kind;
    public final Object source;
    public final o30 target;

    public SupplierWithArg(Object source, o30 target, int i) {
        this.kind = i;
        this.source = source;
        this.target = target;
    }

    @Override // yads.c63
    public final Object get() {
        switch (this.kind) {
            case 0:
                return fe0.c((Class) this.source, this.target);
            case 1:
                return fe0.b((Class) this.source, this.target);
            case 2:
                return fe0.a((Class) this.source, this.target);
            default:
                return ((fe0) this.source).a(this.target);
        }
    }
}
