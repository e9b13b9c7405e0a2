/*
 * Runnable that delivers a stored pa0 payload to a cl target, calling c when kind is 0 and d
 * otherwise. ErrorNotifier maps its kinds the other way round, with kind 0 calling d.
 */
package app.dispatch3;

import yads.cl;
import yads.pa0;

public final class ResultNotifier implements Runnable {
    public final int kind;
    public final cl target;
    public final pa0 payload;

    public ResultNotifier(cl target, pa0 payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.c(this.payload);
                return;
            default:
                this.target.d(this.payload);
                return;
        }
    }
}
