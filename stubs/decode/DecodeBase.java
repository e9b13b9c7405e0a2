package decode;

/** Stand-in for the media player's tag payload reader base (R8-renamed): it holds the output and the reader's kind. */
public abstract class DecodeBase {
    public final Object output;
    public final int kind;

    protected DecodeBase(Object output, int kind) {
        this.output = output;
        this.kind = kind;
    }
}
