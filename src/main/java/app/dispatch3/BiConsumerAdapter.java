/*
 * Binds a fixed source object to a dispatcher, so each a(mo, w73) call becomes
 * dispatcher.a(source, mo, w73) with the stored source added as the first argument.
 */
package app.dispatch3;

import yads.ao1;
import yads.mo;
import yads.ry;
import yads.w73;

public final class BiConsumerAdapter implements ao1 {
    public final ry dispatcher;
    public final Object source;

    public BiConsumerAdapter(ry dispatcher, Object source) {
        this.dispatcher = dispatcher;
        this.source = source;
    }

    @Override // yads.ao1
    public final void a(mo mo, w73 w73) {
        this.dispatcher.a(this.source, mo, w73);
    }
}
