/*
 * Runnable that applies one of four methods of `first` to `second`, chosen by `kind`: 0 calls d, 1
 * calls c, 2 calls a, and any other value, negatives included, calls b.
 */
package app.dispatch3;

import yads.pk0;
import yads.qk0;

public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final pk0 first;
    public final qk0 second;

    /**
     * All three values are final, so a given task makes the same call every time it runs.
     */
    public CallbackDispatcher(pk0 first, qk0 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.first.d(this.second);
                return;
            case 1:
                this.first.c(this.second);
                return;
            case 2:
                this.first.a(this.second);
                return;
            default:
                this.first.b(this.second);
                return;
        }
    }
}
