/*
 * Runnable that applies a static fs method to the stored target and g9 argument when run.
 */
package app.dispatch3;

import yads.fs;
import yads.g9;

public final class FsPairTaskRunnable implements Runnable {
    public final int kind;
    public final fs target;
    public final g9 argument;

    public FsPairTaskRunnable(fs target, g9 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 selects fs.a; every other kind value selects fs.b.
        switch (kind) {
            case 0:
                fs.a(target, argument);
                return;
            default:
                fs.b(target, argument);
                return;
        }
    }
}
