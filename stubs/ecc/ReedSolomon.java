// Stand-in for ZXing's ReedSolomonEncoder under a renamed name; hands on to
// com.google.zxing.common.reedsolomon.ReedSolomonEncoder.
package ecc;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import galois.GaloisField;

public final class ReedSolomon {
  private final ReedSolomonEncoder encoder;

  public ReedSolomon(GaloisField field) {
    encoder = new ReedSolomonEncoder(field.field);
  }

  public void encode(int ecWords, int[] words) {
    encoder.encode(words, ecWords);
  }
}
