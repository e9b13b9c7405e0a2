/*
 * Adapts a jo1 to the ao1 interface by passing each a call, with both arguments unchanged, to the
 * delegate.
 */
package app.dispatch3;

import yads.ao1;
import yads.jo1;
import yads.mo;
import yads.w73;

public final class DelegatingListener implements ao1 {
    public final jo1 delegate;

    public DelegatingListener(jo1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(mo moValue, w73 w73Value) {
        this.delegate.a(moValue, w73Value);
    }
}
