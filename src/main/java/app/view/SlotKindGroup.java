/*
 * Abstract LogUtils subclass that only forwards ordinal; LargeSlotKind extends it.
 */
package app.view;

import app.util2.LogUtils;

public abstract class SlotKindGroup extends LogUtils {
    public SlotKindGroup(int ordinal) {
        super(ordinal);
    }
}
