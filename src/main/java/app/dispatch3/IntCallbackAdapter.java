/*
 * Forwards each integer given to a(int) unchanged to the stored dc0's b method.
 */
package app.dispatch3;

import yads.dc0;
import yads.o92;

public final class IntCallbackAdapter implements o92 {
    public final dc0 dispatchIndex;

    public IntCallbackAdapter(dc0 dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
    }

    public final void a(int i) {
        this.dispatchIndex.b(i);
    }
}
