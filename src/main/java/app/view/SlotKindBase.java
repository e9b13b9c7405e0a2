/*
 * Abstract LogUtils subclass that only forwards ordinal; SmallSlotKind extends it.
 */
package app.view;

import app.util2.LogUtils;

public abstract class SlotKindBase extends LogUtils {
    public SlotKindBase(int ordinal) {
        super(ordinal);
    }
}
