/*
 * Declares four shared BlockSlotKind constants, each a distinct object built with 16 and passed up
 * through SlotKindRoot to LogUtils.
 */
package app.view;

public final class BlockSlotKind extends SlotKindRoot {

    public static final BlockSlotKind BLOCK_A = new BlockSlotKind(16);
    public static final BlockSlotKind BLOCK_B = new BlockSlotKind(16);
    public static final BlockSlotKind BLOCK_C = new BlockSlotKind(16);
    public static final BlockSlotKind BLOCK_D = new BlockSlotKind(16);

    public BlockSlotKind(int ordinal) {
        super(ordinal);
    }
}
