/*
 * Forwards both interfaces' a methods, together with the stored dx1 target, to static ex1.a
 * overloads.
 */
package app.dispatch3;

import yads.dx1;
import yads.ex1;
import yads.mn3;
import yads.uq2;
import yads.vq2;

public final class ExDelegate implements vq2, uq2 {
    public final dx1 target;

    public ExDelegate(dx1 target) {
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        // The argument is cast to String, so a non-string value throws ClassCastException.
        ex1.a(this.target, (String) obj);
    }

    @Override
    public void a(mn3 mn3) {
        ex1.a(this.target, mn3);
    }
}
