package d7;

/** Stand-in for the media player's R8-renamed track-selection parameters (g_2). */
public final class g_2 {
}
