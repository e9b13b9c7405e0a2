/*
 * Runnable that passes a label and two long values to its target's b method. Kind 0 treats the
 * target as a cl and any other kind as a gk3, so the stored Object must match the kind.
 */
package app.dispatch3;

import yads.cl;
import yads.gk3;

public final class TimedStringTask implements Runnable {
    public final int kind;
    public final long startTime;
    public final Object target;
    public final String label;
    public final long endTime;

    /**
     * The target type is not checked here; a mismatch surfaces as ClassCastException only when run
     * executes.
     */
    public TimedStringTask(Object target, String label, long startTime, long endTime, int i) {
        this.kind = i;
        this.target = target;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                long start = this.startTime;
                long end = this.endTime;
                ((cl) this.target).b(this.label, start, end);
                return;
            }
            default: {
                long start = this.startTime;
                long end = this.endTime;
                ((gk3) this.target).b(this.label, start, end);
                return;
            }
        }
    }
}
