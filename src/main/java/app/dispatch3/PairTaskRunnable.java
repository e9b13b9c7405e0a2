/*
 * Runnable that applies a static ts method to the stored target and g9 argument when run.
 */
package app.dispatch3;

import yads.g9;
import yads.ts;

public final class PairTaskRunnable implements Runnable {
    public final int kind;
    public final ts target;
    public final g9 argument;

    public PairTaskRunnable(ts target, g9 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 selects ts.a; every other kind value selects ts.b.
        switch (kind) {
            case 0:
                ts.a(target, argument);
                return;
            default:
                ts.b(target, argument);
                return;
        }
    }
}
