/*
 * A single fixed-width value in the encoding chain; value and width are narrowed to short.
 */
package qr.encoder;

import binary.BitBuffer;

public final class FixedBits extends EncodingNode {
  public final short value;
  public final short width;

  public FixedBits(EncodingNode previous, int value, int width) {
    super(previous);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public void encode(BitBuffer body, byte[] data) {
    body.append(value, width);
  }

  @Override
  public String toString() {
    // For value 5 and width 4: 5&15|16 = 21, which is 10101 in binary, and dropping the guard bit
    // prints <0101> with its leading zero.
    String s = Integer.toBinaryString(value & (1 << width) - 1 | 1 << width);
    return '<' + s.substring(1) + '>';
  }
}
