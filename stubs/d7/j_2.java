package d7;

/** Stand-in for the media player's R8-renamed track-info factory (j_2): the infos of one track group. */
public interface j_2 {
    a8.g0_2 b(int rendererIndex, R6.b0_2 group, int[] support);
}
