/*
 * Produces an object from a stored Android Context on every get() call, using sn0.a, b, c or d for
 * kind 0, 1, 2 or any other value.
 */
package app.dispatch3;

import android.content.Context;

import yads.c63;
import yads.sn0;

/**
 * This class keeps no result, so each get() calls the chosen sn0 method again.
 */
public final class ContextSupplier implements c63 {
    public final int kind;
    public final Context time;

    public ContextSupplier(Context context, int i) {
        this.kind = i;
        this.time = context;
    }

    @Override // yads.c63
    public final Object get() {
        switch (this.kind) {
            case 0:
                return sn0.a(this.time);
            case 1:
                return sn0.b(this.time);
            case 2:
                return sn0.c(this.time);
            default:
                return sn0.d(this.time);
        }
    }
}
