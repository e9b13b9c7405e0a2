/*
 * Runnable that calls one of three methods on the runner, a for kind 0, b for kind 1 and c for any
 * other kind, each time passing request, handler and result in that order.
 */
package app.dispatch3;

import yads.co1;
import yads.do1;
import yads.in1;
import yads.wg1;

public final class TripleArgTask implements Runnable {
    public final int kind;
    public final co1 first;
    public final do1 second;
    public final wg1 third;
    public final in1 fourth;

    /**
     * Parameters map to fields in order: runner to first, request to second, handler to third and
     * result to fourth.
     */
    public TripleArgTask(co1 runner, do1 request, wg1 handler, in1 result, int i) {
        this.kind = i;
        this.first = runner;
        this.second = request;
        this.third = handler;
        this.fourth = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.first.a(this.second, this.third, this.fourth);
                return;
            case 1:
                this.first.b(this.second, this.third, this.fourth);
                return;
            default:
                this.first.c(this.second, this.third, this.fourth);
                return;
        }
    }
}
