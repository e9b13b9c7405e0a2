/*
 * Callback that pairs a fixed source and index with each incoming value, casts the value to nf2,
 * and passes all three to ao0.a when kind is 0 or to ao0.b otherwise.
 */
package app.dispatch3;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

public final class ConsumerRouter implements ng1 {
    public final int kind;
    public final df2 source;
    public final int index;

    public ConsumerRouter(df2 source, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override // yads.ng1
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A value that is not an nf2 throws ClassCastException before either ao0 method is
                // reached.
                ao0.a(this.source, this.index, (nf2) obj);
                return;
            default:
                ao0.b(this.source, this.index, (nf2) obj);
                return;
        }
    }
}
