/*
 * Consumer that casts the object given to invoke to af and passes it, with the stored ye_2 target
 * and pa0 argument, to one of four static kb0 methods. The kind given at construction chooses the
 * method; an object that isn't an af throws ClassCastException before any call is made.
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.pa0;
import yads.ye_2;

public final class KbActionConsumer implements ng1 {
    public final int kind;
    public final ye_2 target;
    public final pa0 argument;

    public KbActionConsumer(ye_2 target, pa0 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object o) {
        // Kind 0 maps to kb0.c, 1 to kb0.a, 2 to kb0.b and every other value to kb0.d, so the
        // method letters don't follow kind order.
        switch (kind) {
            case 0:
                {
                    pa0 argument = this.argument;
                    af listener = (af) o;
                    kb0.c(target, argument, listener);
                    return;
                }
            case 1:
                {
                    pa0 argument = this.argument;
                    af listener = (af) o;
                    kb0.a(target, argument, listener);
                    return;
                }
            case 2:
                {
                    pa0 argument = this.argument;
                    af listener = (af) o;
                    kb0.b(target, argument, listener);
                    return;
                }
            default:
                {
                    pa0 argument = this.argument;
                    af listener = (af) o;
                    kb0.d(target, argument, listener);
                    return;
                }
        }
    }
}
