// Stand-in for ZXing's BitArray under a renamed name; hands on to com.google.zxing.common.BitArray
// (size mirrors its getSize()).
package binary;

import com.google.zxing.common.BitArray;

public final class BitBuffer {
  private final BitArray bits = new BitArray();
  public int size;

  public void append(int value, int numBits) {
    bits.appendBits(value, numBits);
    size = bits.getSize();
  }

  public boolean get(int i) {
    return bits.get(i);
  }
}
