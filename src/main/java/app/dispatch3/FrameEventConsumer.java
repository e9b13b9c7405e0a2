/*
 * Callback that casts each incoming value to nf2 and passes it, with the stored df2 source, to one
 * of nine static ao0 methods chosen by kind.
 */
package app.dispatch3;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

public final class FrameEventConsumer implements ng1 {
    public final int kind;
    public final df2 source;

    public FrameEventConsumer(df2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // yads.ng1
    public final void invoke(Object obj) {
        // The cast happens before the switch, so a non-nf2 argument throws ClassCastException for
        // every kind.
        nf2 listener = (nf2) obj;
        switch (this.kind) {
            // Kinds 0 to 5 map in order to ao0.d through ao0.i, kinds 6 and 7 map to ao0.a and
            // ao0.b, and any other kind maps to ao0.c. For example, kind 4 calls ao0.h and kind 9
            // calls ao0.c.
            case 0:
                ao0.d(this.source, listener);
                return;
            case 1:
                ao0.e(this.source, listener);
                return;
            case 2:
                ao0.f(this.source, listener);
                return;
            case 3:
                ao0.g(this.source, listener);
                return;
            case 4:
                ao0.h(this.source, listener);
                return;
            case 5:
                ao0.i(this.source, listener);
                return;
            case 6:
                ao0.a(this.source, listener);
                return;
            case 7:
                ao0.b(this.source, listener);
                return;
            default:
                ao0.c(this.source, listener);
                return;
        }
    }
}
