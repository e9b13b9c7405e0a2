/*
 * Runnable that delivers an exception captured at construction to a cl target, calling d when kind
 * is 0 and c for any other kind.
 */
package app.dispatch3;

import yads.cl;

public final class ErrorNotifier implements Runnable {
    public final int kind;
    public final Exception error;
    public final cl target;

    public ErrorNotifier(cl target, Exception error, int i) {
        this.kind = i;
        this.target = target;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.d(this.error);
                return;
            default:
                this.target.c(this.error);
                return;
        }
    }
}
