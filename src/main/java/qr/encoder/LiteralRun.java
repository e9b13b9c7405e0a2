/*
 * Writes data[start] through data[start+length-1] as 8-bit bytes, preceded by length headers.
 */
package qr.encoder;

import binary.BitBuffer;

public final class LiteralRun extends EncodingNode {
  public final short start;
  public final short length;

  public LiteralRun(EncodingNode previous, int start, int length) {
    super(previous);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void encode(BitBuffer body, byte[] data) {
    for (int i = 0; i < length; i++) {
      // Length 40 writes headers 31,31 before byte 0 and 31,9 before byte 31. Length 100 writes a
      // single header, 31 and then 69 in 16 bits.
      if (i == 0 || i == 31 && length <= 62) {
        // next run is binary/shift
        body.append(31, 5);
        if (length > 62) {
          body.append(length - 31, 16);
        } else if (i == 0) {
          body.append(Math.min(length, 31), 5);
        } else {
          body.append(length - 31, 5);
        }
      }
      body.append(data[start + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + start + "::" + (start + length - 1) + '>';
  }
}
