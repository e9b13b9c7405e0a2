// Stand-in for ZXing's GenericGF under a renamed name; hands on to com.google.zxing.common.reedsolomon.GenericGF
// (its fields for the 4- to 12-bit words).
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
  public static final GaloisField GF16 = new GaloisField(GenericGF.AZTEC_PARAM);
  public static final GaloisField GF64 = new GaloisField(GenericGF.AZTEC_DATA_6);
  public static final GaloisField GF256 = new GaloisField(GenericGF.AZTEC_DATA_8);
  public static final GaloisField GF1024 = new GaloisField(GenericGF.AZTEC_DATA_10);
  public static final GaloisField GF4096 = new GaloisField(GenericGF.AZTEC_DATA_12);

  public final GenericGF field;

  private GaloisField(GenericGF field) {
    this.field = field;
  }
}
