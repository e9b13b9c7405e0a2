/*
 * Runnable that applies a static action to the stored uw2: kind 0 calls sw2.a and any other kind
 * calls uw2.b.
 */
package app.dispatch3;

import yads.sw2;
import yads.uw2;

public final class UpdateTask implements Runnable {
    public final int kind;
    public final uw2 target;

    public UpdateTask(uw2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                sw2.a(this.target);
                return;
            default:
                uw2.b(this.target);
                return;
        }
    }
}
