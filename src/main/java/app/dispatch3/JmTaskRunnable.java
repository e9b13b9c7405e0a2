/*
 * Runnable that applies one of four static jm methods to the stored target, chosen by kind.
 */
package app.dispatch3;

import yads.jm;

public final class JmTaskRunnable implements Runnable {
    public final int kind;
    public final jm target;

    public JmTaskRunnable(jm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        jm target = this.target;
        // Kinds 0, 1 and 2 map to jm.a, jm.b and jm.c; any other value runs jm.d.
        switch (kind) {
            case 0:
                jm.a(target);
                return;
            case 1:
                jm.b(target);
                return;
            case 2:
                jm.c(target);
                return;
            default:
                jm.d(target);
                return;
        }
    }
}
