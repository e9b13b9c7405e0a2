/*
 * Runnable that applies one of three static ul2 methods to the stored target, chosen by kind.
 */
package app.dispatch3;

import yads.ul2;

public final class UlTaskRunnable implements Runnable {
    public final int kind;
    public final ul2 target;

    public UlTaskRunnable(ul2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ul2 target = this.target;
        // Kind 0 runs ul2.c, kind 1 runs ul2.b, and any other value, negatives included, runs
        // ul2.a.
        switch (kind) {
            case 0:
                ul2.c(target);
                return;
            case 1:
                ul2.b(target);
                return;
            default:
                ul2.a(target);
                return;
        }
    }
}
