package n6;

/** Stand-in for the R8-renamed media Player.Listener (n6.e0_2); called members only. */
public interface e0_2 {
    /**
     * Abstract here, while Player.Listener gives it an empty default.
     */
    void onDeviceVolumeChanged(int volume, boolean muted);

    default void onMediaMetadataChanged(N_2 metadata) {}

    default void onCues(T6.c_2 cues) {}

    default void onMetadata(G6.c_2 metadata) {}

    default void onDeviceInfoChanged(g_2 info) {}
}
