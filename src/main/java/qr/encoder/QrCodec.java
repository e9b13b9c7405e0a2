package qr.encoder;

import binary.BitBuffer;
import binary.BitMatrix;
import ecc.ReedSolomon;
import galois.GaloisField;

public abstract class QrCodec {

  public static final int[] EMPTY_INTS = {};

  public static void placePattern(BitMatrix bits, int center, int size) {
    for (int i = 0; i < size; i += 2) {
      for (int t = center - i, key = t; key <= center + i; key++) {
        bits.set(key, t);
        bits.set(key, center + i);
        bits.set(t, key);
        bits.set(center + i, key);
      }
    }
    bits.set(center - size, center - size);
    bits.set(center - size + 1, center - size);
    bits.set(center - size, center - size + 1);
    bits.set(center + size, center - size);
    bits.set(center + size, center - size + 1);
    bits.set(center + size, center + size - 1);
  }

  // splits the data into words, adds the error correction words and packs
  // them again behind a prefix of zero bits
  public static BitBuffer encodeBlocks(BitBuffer data, int n, int blockSize) {
    int mainBlockN = data.size / blockSize;

    GaloisField f =
        switch (blockSize) {
          case 4 -> GaloisField.GF16;
          case 6 -> GaloisField.GF64;
          case 8 -> GaloisField.GF256;
          case 10 -> GaloisField.GF1024;
          case 12 -> GaloisField.GF4096;
          default -> throw new IllegalArgumentException("Unsupported word size " + blockSize);
        };

    ReedSolomon rs = new ReedSolomon(f);
    int[] words = new int[n / blockSize];
    for (int i = 0; i < data.size / blockSize; i++) {
      int dataWord = 0;
      for (int bit = 0; bit < blockSize; bit++) {
        int currBit = i * blockSize + bit;
        int scaledBit = data.get(currBit) ? 1 << blockSize - bit - 1 : 0;
        dataWord = dataWord | scaledBit;
      }
      words[i] = dataWord;
    }
    rs.encode(words.length - mainBlockN, words);

    int initSize = n % blockSize;

    BitBuffer result = new BitBuffer();
    result.append(0, initSize);
    for (int word : words) {
      result.append(word, blockSize);
    }

    return result;
  }

  // bit stuffing: a word whose upper bits are all ones or all zeros gets a
  // stuffed last bit and its last data bit is read again with the next word
  public static BitBuffer stuffBits(BitBuffer data, int elementSize) {
    BitBuffer result = new BitBuffer();

    int size = data.size;
    int grayMaskQR = (1 << elementSize) - 2;

    for (int n = 0; n < size; n += elementSize) {
      int element = 0;
      for (int bit = 0; bit < elementSize; bit++) {
        int i = n + bit;
        // bits past the end are padded with ones
        if (i >= size || data.get(i)) {
          element = element | 1 << elementSize - 1 - bit;
        }
      }
      if ((element & grayMaskQR) == grayMaskQR) {
        result.append(element & grayMaskQR, elementSize);
        n--;
      } else if ((element & grayMaskQR) != 0) {
        result.append(element, elementSize);
      } else {
        result.append(element | 1, elementSize);
        n--;
      }
    }

    return result;
  }

}
