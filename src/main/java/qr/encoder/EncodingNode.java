/*
 * Encoded pieces form a chain through previous; EMPTY, a zero-width FixedBits with no predecessor,
 * starts the chain in EncodingState.INITIAL.
 */
package qr.encoder;

import binary.BitBuffer;

public abstract class EncodingNode {

  public static final FixedBits EMPTY = new FixedBits(null, 0, 0);
  public final EncodingNode previous;

  public EncodingNode(EncodingNode previous) {
    this.previous = previous;
  }

  public abstract void encode(BitBuffer body, byte[] data);
}
