/*
 * Declares nine shared LargeSlotKind constants under SlotKindGroup, each a separate object built
 * with the same argument 16.
 */
package app.view;

public final class LargeSlotKind extends SlotKindGroup {

    /**
     * The constructor value does not tell these constants apart; each is a different instance.
     */
    public static final LargeSlotKind LARGE_A = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_B = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_C = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_D = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_E = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_F = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_G = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_H = new LargeSlotKind(16);
    public static final LargeSlotKind LARGE_I = new LargeSlotKind(16);

    public LargeSlotKind(int ordinal) {
        super(ordinal);
    }
}
