package galois;

/** Stand-in for the barcode library's GF(2^m) fields used by Aztec codes: exp/log tables and multiply. */
public final class GaloisField {
    public static final GaloisField GF16 = new GaloisField(0x13, 16);
    public static final GaloisField GF64 = new GaloisField(0x43, 64);
    public static final GaloisField GF256 = new GaloisField(0x12D, 256);
    public static final GaloisField GF1024 = new GaloisField(0x409, 1024);
    public static final GaloisField GF4096 = new GaloisField(0x1069, 4096);

    private final int[] exp;
    private final int[] log;
    public final int size;

    private GaloisField(int primitive, int size) {
        this.size = size;
        exp = new int[size];
        log = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            exp[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            log[exp[i]] = i;
        }
    }

    public int exp(int power) {
        return exp[power % (size - 1)];
    }

    public int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : exp[(log[a] + log[b]) % (size - 1)];
    }
}
