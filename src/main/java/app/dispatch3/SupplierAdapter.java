/*
 * Supplier whose untyped source is cast according to kind on each get(). Kind 0 treats it as a
 * Class for fe0.a, kind 1 calls its ho0.c, kind 2 passes it to sn0.a as a zd0 cast to tg1, and any
 * other kind passes it to sn0.b as a pe0.
 */
package app.dispatch3;

import yads.c63;
import yads.fe0;
import yads.ho0;
import yads.pe0;
import yads.sn0;
import yads.tg1;
import yads.zd0;

public final class SupplierAdapter implements c63 {
    public final int kind;
    public final Object source;

    /**
     * The source type is not checked here, so a mismatch with kind shows up only when get() runs.
     */
    public SupplierAdapter(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // yads.c63
    public final Object get() {
        switch (this.kind) {
            case 0:
                return fe0.a((Class) this.source);
            case 1:
                return ((ho0) this.source).c();
            case 2:
                return sn0.a((tg1) (zd0) this.source);
            default:
                return sn0.b((pe0) this.source);
        }
    }
}
