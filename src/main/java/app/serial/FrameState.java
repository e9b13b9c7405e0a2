/*
 * Mutable decode state on top of DecodeBase, with kind 6; each instance owns a ByteReader built
 * with 4 and one sized by Bytes.DEFAULT_BUFFER.
 */
package app.serial;

import decode.DecodeBase;

import buffer.ByteReader;

import codec.Bytes;

import app.pairs.TrackingResult;

public final class FrameState extends DecodeBase {
    public int state;
    public int count;
    public boolean flagged;
    public boolean finished;
    public final ByteReader headerBuffer = new ByteReader(4);
    public final ByteReader inputBuffer = new ByteReader(Bytes.DEFAULT_BUFFER);

    public FrameState(TrackingResult source) {
        super(source, 6);
    }
}
