package Z2;

/** Stand-in for an R8-renamed lambda of the media player (e_2) that holds the track selector it filters formats for. */
public final class e_2 {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
