/*
 * Wraps one l41 target and, when a runs, hands that target to the static z70.a.
 */
package app.dispatch3;

import yads.et;
import yads.l41;
import yads.z70;

public final class CloseableAction implements et {
    public final l41 target;

    public CloseableAction(l41 target) {
        this.target = target;
    }

    public final void a() {
        z70.a(target);
    }
}
