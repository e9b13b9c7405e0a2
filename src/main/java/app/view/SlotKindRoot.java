/*
 * Abstract LogUtils subclass that only forwards ordinal; BlockSlotKind extends it.
 */
package app.view;

import app.util2.LogUtils;

public abstract class SlotKindRoot extends LogUtils {
    public SlotKindRoot(int ordinal) {
        super(ordinal);
    }
}
