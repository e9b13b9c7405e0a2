package binary;

import java.util.BitSet;

/** Stand-in for the barcode library's growable bit array: bits appended most significant first. */
public final class BitBuffer {
    public int size;
    private final BitSet bits = new BitSet();

    public boolean get(int index) {
        return bits.get(index);
    }

    public void append(int value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            bits.set(size++, ((value >> i) & 1) != 0);
        }
    }
}
