package binary;

import java.util.BitSet;

/** Stand-in for the barcode library's square bit matrix: set(x, y) marks a module. */
public final class BitMatrix {
    public final int size;
    private final BitSet bits = new BitSet();

    public BitMatrix(int size) {
        this.size = size;
    }

    public void set(int x, int y) {
        bits.set(y * size + x);
    }
}
