/*
 * Two-argument callback that takes a Composer and an Integer of change flags and behaves in one of
 * two ways, chosen by mode. Mode 0 passes its stored index and string to ReflectionInvoker.text.
 * Mode 1 finds the interval of an ItemSlot's provider that holds the stored index and invokes that
 * interval's composable content with the item's position inside the interval. Both paths return
 * Unit.INSTANCE.
 */
package app.core;

import collection.IntervalList;

import helpers.ReflectionInvoker;

import runtime.Composables;
import runtime.Composer;

import composable.ComposableLambda;
import interval.Interval;
import lang.Unit;
import lazy.ItemSlot;

public final class ItemContentRenderer implements functions.BiThunk {
    public final int mode;
    public final Object payload;
    public final int index;

    /**
     * Builds a mode-0 renderer whose payload is the string name.
     */
    public ItemContentRenderer(int index, String name, int mode) {
        this.mode = 0;
        this.index = index;
        this.payload = name;
    }

    public ItemContentRenderer(ItemSlot target, int index) {
        this.mode = 1;
        this.payload = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object target, Object index) {
        int mode = this.mode;
        Composer con = (Composer)target;
        Integer flags = (Integer)index;
        switch (mode) {
            case 0:
                // In mode 0 the incoming flags are only null-checked through getClass, which
                // throws NullPointerException on null; the flags from updateChangedFlags(1) are
                // passed on in their place.
                flags.getClass();
                int flg = Composables.updateChangedFlags(1);
                ReflectionInvoker.text(this.index, (String)this.payload, con, flg);
                break;
            default:
                int flg1 = flags;
                // The content runs only when the composer reports that it should execute, given
                // bit 0 of the flags and whether the low two bits differ from 2; otherwise the
                // group is skipped to its end.
                if (con.shouldExecute(flg1 & 1 , (flg1 & 3) != 2)) {
                    // Resolve the interval holding this item and render its content at the local position.
                    ItemSlot itemSlot = (ItemSlot) this.payload;
                    IntervalList itemsStore = itemSlot.provider.intervals;
                    int number = this.index;
                    Interval itemGroup = itemsStore.get(number);
                    // Example: for item index 12 in an interval starting at 10, the content is
                    // invoked with local index 2.
                    int itemIndex = number - itemGroup.startIndex;
                    ComposableLambda content = (ComposableLambda)itemGroup.value.content;
                    Integer num = itemIndex;
                    Integer flgs1 = 0;
                    content.invoke(itemSlot.scope, num, (Composer)con, flgs1);
                    break;
                }
                con.skipToGroupEnd();

                break;
        }

        return Unit.INSTANCE;
    }
}
