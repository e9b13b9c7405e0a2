/*
 * Runnable that passes a stored ps target and g9 event to the static ps.a when kind is 0, or to
 * ps.b for any other kind; both values are fixed at construction.
 */
package app.dispatch3;

import yads.g9;
import yads.ps;

public final class PsDispatchTask implements Runnable {
    public final int kind;
    public final ps target;
    public final g9 event;

    public PsDispatchTask(ps target, g9 event, int i) {
        this.kind = i;
        this.target = target;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ps.a(this.target, this.event);
                return;
            default:
                ps.b(this.target, this.event);
                return;
        }
    }
}
