/*
 * Runnable holding a gk3 target together with an int and a long, which it passes on to one of two
 * target methods when run.
 */
package app.dispatch3;

import yads.gk3;

public final class GkTimedTaskRunnable implements Runnable {
    public final int kind;
    public final gk3 target;
    public final int intArg;
    public final long longArg;

    /**
     * The (int, long) argument order sets kind 0, so run calls b with the int first.
     */
    public GkTimedTaskRunnable(gk3 target, int intArg, long longArg) {
        kind = 0;
        this.target = target;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    /**
     * The (long, int) argument order sets kind 1, so run calls a with the long first; the
     * constructor picked thus decides the method.
     */
    public GkTimedTaskRunnable(gk3 target, long longArg, int intArg) {
        kind = 1;
        this.target = target;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    int intArg = this.intArg;
                    long longArg = this.longArg;
                    target.b(intArg, longArg);
                    return;
                }
            default:
                {
                    long longArg = this.longArg;
                    int intArg = this.intArg;
                    target.a(longArg, intArg);
                    return;
                }
        }
    }
}
