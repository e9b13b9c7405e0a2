/*
 * Runnable that applies one of three static sl2 methods to the stored target: kind 0 calls sl2.b,
 * kind 1 calls sl2.c, and any other kind calls sl2.a.
 */
package app.dispatch3;

import yads.sl2;

public final class StateActionTask implements Runnable {
    public final int kind;
    public final sl2 target;

    public StateActionTask(sl2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                sl2.b(this.target);
                return;
            case 1:
                sl2.c(this.target);
                return;
            default:
                sl2.a(this.target);
                return;
        }
    }
}
