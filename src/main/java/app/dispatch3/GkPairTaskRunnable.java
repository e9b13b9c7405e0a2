/*
 * Runnable that passes the stored pa0 argument to one of two methods on a gk3 target when run.
 */
package app.dispatch3;

import yads.gk3;
import yads.pa0;

public final class GkPairTaskRunnable implements Runnable {
    public final int kind;
    public final gk3 target;
    public final pa0 argument;

    public GkPairTaskRunnable(gk3 target, pa0 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 calls c; every other kind value calls d.
        switch (kind) {
            case 0:
                target.c(argument);
                return;
            default:
                target.d(argument);
                return;
        }
    }
}
