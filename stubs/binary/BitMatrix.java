// Stand-in for ZXing's BitMatrix under a renamed name; hands on to com.google.zxing.common.BitMatrix.
package binary;

public final class BitMatrix {
  private final com.google.zxing.common.BitMatrix matrix;

  public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
    this.matrix = matrix;
  }

  public void set(int x, int y) {
    matrix.set(x, y);
  }
}
