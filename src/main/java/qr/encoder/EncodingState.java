/*
 * An immutable step in a bit-cost search over modes: node chains the emitted pieces, bits is their
 * cost, mode the current mode and bytes the open literal run's length. Each method returns a new
 * state.
 */
package qr.encoder;

public final class EncodingState {
  public final EncodingNode node;
  public final int mode;
  // bytes used since end of run
  public final int bytes;
  public final int bits;

  public EncodingState(EncodingNode node, int mode, int bytes, int bits) {
    this.node = node;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  public EncodingState advance(int pos) {
    EncodingNode node = this.node;
    int mode = this.mode;
    int bits = this.bits;
    // Modes 4 and 2 switch to mode 0 before a byte is added. TRANSITIONS packs the code in its low
    // 16 bits and the code's width above them.
    if (mode == 4 || mode == 2) {
      int transition = EncodingTables.TRANSITIONS[mode][0];
      node = new FixedBits(node, 0xffff & transition, transition >> 16);
      bits += transition >> 16;
      mode = 0;
    }
    // For 63 bytes this charges 18+240+18+240+9 = 525 bits, which equals what LiteralRun writes
    // for length 63: a 5-bit marker, a 16-bit length and 504 data bits.
    int bytes = this.bytes;
    // cost of one more byte in the current run, header bits included
    bits += bytes == 0 || bytes == 31 ? 18 : bytes == 62 ? 9 : 8;
    EncodingState ret = new EncodingState(node, mode, bytes + 1, bits);
    if (ret.bytes == 2078) {
      // the run has reached its longest length, close it
      return ret.finishRun(pos + 1);
    }
    return ret;
  }

  public EncodingState finishRun(int pos) {
    // pos is the index just past the run; for example, pos 10 with 3 bytes gives a run starting at
    // 7. bits stay unchanged because advance already counted them.
    if (bytes != 0) {
      return new EncodingState(new LiteralRun(node, pos - bytes, bytes), mode, 0, bits);
    }

    return this;
  }

  public boolean canTransitionTo(EncodingState other) {
    int transition = EncodingTables.TRANSITIONS[mode][other.mode];
    int nextBits = bits + (transition >> 16);
    // add signal that must come to finish unclosed chunk before start of state other
    if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) {
      nextBits += 10;
    }

    return nextBits <= other.bits;
  }

  public EncodingState withTransition(int mode, int value) {
    EncodingNode node = this.node;
    int bits = this.bits;
    if (mode != this.mode) {
      int transition = EncodingTables.TRANSITIONS[this.mode][mode];
      bits += transition >> 16;
      node = new FixedBits(node, 0xffff & transition, transition >> 16);
    }
    int extraBits = mode == 2 ? 4 : 5;
    node = new FixedBits(node, value, extraBits);
    // bytes drops to 0 without emitting a LiteralRun, so any open run must be finished first.
    return new EncodingState(node, mode, 0, bits + extraBits);
  }

  public EncodingState withFixedBits(int bic, int value) {
    int extraBits = mode == 2 ? 4 : 5;
    EncodingNode node = new FixedBits(this.node, EncodingTables.MODE_VALUES[mode][bic], extraBits);
    node = new FixedBits(node, value, 5);
    return new EncodingState(node, mode, 0, bits + extraBits + 5);
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[mode], bits, bytes);
  }

  public static final EncodingState INITIAL = new EncodingState(EncodingNode.EMPTY, 0, 0, 0);
}
