package d7;

/** Stand-in for the media player's R8-renamed info of one track in a group (d_2). */
public final class d_2 {
    public final int rendererIndex;
    public final R6.b0_2 group;
    public final int trackIndex;
    public final g_2 parameters;
    public final int formatSupport;
    public final boolean flag;
    public final Z2.e_2 formatFilter;

    public d_2(int rendererIndex, R6.b0_2 group, int trackIndex, g_2 parameters, int formatSupport, boolean flag, Z2.e_2 formatFilter) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.flag = flag;
        this.formatFilter = formatFilter;
    }
}
