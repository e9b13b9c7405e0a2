/*
 * Runnable that calls one of three methods on an fl2 target, chosen by the kind fixed at
 * construction.
 */
package app.dispatch3;

import yads.fl2;

public final class FlTaskRunnable implements Runnable {
    public final int kind;
    public final fl2 target;

    public FlTaskRunnable(fl2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        fl2 target = this.target;
        // Kind 0 calls g, kind 1 calls e, and any other value, negatives included, falls through
        // to f.
        switch (kind) {
            case 0:
                target.g();
                return;
            case 1:
                target.e();
                return;
            default:
                target.f();
                return;
        }
    }
}
