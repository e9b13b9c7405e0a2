package codec;

/** Stand-in for an R8-renamed media-player constant holder: DEFAULT_BUFFER is the NAL start code. */
public final class Bytes {
    public static final byte[] DEFAULT_BUFFER = {0, 0, 0, 1};

    private Bytes() {}
}
