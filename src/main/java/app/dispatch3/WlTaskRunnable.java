/*
 * Runnable that applies one of three static wl2 methods to the stored target, chosen by kind.
 */
package app.dispatch3;

import yads.wl2;

public final class WlTaskRunnable implements Runnable {
    public final int kind;
    public final wl2 target;

    public WlTaskRunnable(wl2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        wl2 target = this.target;
        // Kind 0 runs wl2.b, kind 1 runs wl2.c, and any other value, negatives included, runs
        // wl2.a.
        switch (kind) {
            case 0:
                wl2.b(target);
                return;
            case 1:
                wl2.c(target);
                return;
            default:
                wl2.a(target);
                return;
        }
    }
}
