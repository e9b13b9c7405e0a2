/*
 * Implements SuspendFunction by turning its argument into an int, reading that position of the
 * held list and returning null. The three caseIndex branches run identical code.
 */
package app.server;

import functions.SuspendFunction;

import java.util.ArrayList;

public final class IndexAccessor implements SuspendFunction {

    public final int caseIndex;

    public final ArrayList list;

    public IndexAccessor(ArrayList list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        switch (caseIndex) {
            case 0: {

                int idx = ((Number) index).intValue();

                // The element is discarded, but the read still throws IndexOutOfBoundsException
                // when idx is negative or not below list.size().
                list.get(idx);

                return null;
            }
            case 1: {

                int idx = ((Number) index).intValue();

                list.get(idx);

                return null;
            }
            default: {

                int idx = ((Number) index).intValue();

                list.get(idx);

                return null;
            }
        }
    }
}
