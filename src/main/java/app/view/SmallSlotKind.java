/*
 * Declares two shared SmallSlotKind constants under SlotKindBase, each a distinct object built
 * with 16.
 */
package app.view;

public final class SmallSlotKind extends SlotKindBase {

    public static final SmallSlotKind SMALL_A = new SmallSlotKind(16);
    public static final SmallSlotKind SMALL_B = new SmallSlotKind(16);

    public SmallSlotKind(int ordinal) {
        super(ordinal);
    }
}
