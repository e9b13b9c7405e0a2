package buffer;

/** Stand-in for the media player's parsable byte array (R8-renamed): big-endian reads from buffer at offset. */
public final class ByteReader {
    public byte[] buffer;
    public int offset;

    public ByteReader(int size) {
        buffer = new byte[size];
    }

    public ByteReader(byte[] data) {
        buffer = data;
    }

    public int readTag() {
        return buffer[offset++] & 0xFF;
    }

    public int readStringLength() {
        return (readTag() << 8) | readTag();
    }

    public int readCount() {
        return (readStringLength() << 16) | readStringLength();
    }

    public long readLong() {
        return ((long) readCount() << 32) | (readCount() & 0xFFFFFFFFL);
    }

    public void skip(int count) {
        // No bounds check, unlike media3's ParsableByteArray.skipBytes, which rejects a position
        // past its limit.
        offset += count;
    }
}
