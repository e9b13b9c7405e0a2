package n6;

/** Stand-in for the R8-renamed media Player.Listener (n6.e0_2); called members only. */
public interface e0_2 {
    void onDeviceVolumeChanged(int volume, boolean muted);
}
