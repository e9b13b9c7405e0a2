/*
 * Runnable that applies one of three static x02 methods to the stored target, chosen by kind.
 */
package app.dispatch3;

import yads.x02;

public final class XTaskRunnable implements Runnable {
    public final int kind;
    public final x02 target;

    public XTaskRunnable(x02 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        x02 target = this.target;
        // Kind 0 runs x02.b, kind 1 runs x02.a, and any other value, negatives included, runs
        // x02.c.
        switch (kind) {
            case 0:
                x02.b(target);
                return;
            case 1:
                x02.a(target);
                return;
            default:
                x02.c(target);
                return;
        }
    }
}
