package ecc;

import galois.GaloisField;

/** Stand-in for the barcode library's Reed-Solomon encoder (generator roots a^1..a^n). */
public final class ReedSolomon {
    private final GaloisField field;

    public ReedSolomon(GaloisField field) {
        this.field = field;
    }

    /** Replaces the last ecCount words with the check words of the ones before them. */
    public void encode(int ecCount, int[] words) {
        int[] generator = {1};
        for (int i = 1; i <= ecCount; i++) {
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < generator.length; j++) {
                next[j] ^= generator[j];
                next[j + 1] ^= field.multiply(generator[j], field.exp(i));
            }
            generator = next;
        }
        int dataCount = words.length - ecCount;
        int[] remainder = new int[ecCount];
        for (int i = 0; i < dataCount; i++) {
            int factor = words[i] ^ (ecCount > 0 ? remainder[0] : 0);
            for (int j = 0; j < ecCount; j++) {
                remainder[j] = (j + 1 < ecCount ? remainder[j + 1] : 0) ^ field.multiply(generator[j + 1], factor);
            }
        }
        System.arraycopy(remainder, 0, words, dataCount, ecCount);
    }
}
