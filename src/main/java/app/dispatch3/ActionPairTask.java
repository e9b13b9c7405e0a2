/*
 * Runnable holding a target and a selector `kind`, both fixed at construction; running it calls
 * target.a() when kind is 0 and target.b() for any other value, including negatives.
 */
package app.dispatch3;

import yads.qq2;

public final class ActionPairTask implements Runnable {
    public final int kind;
    public final qq2 target;

    public ActionPairTask(qq2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.a();
                return;
            default:
                this.target.b();
                return;
        }
    }
}
