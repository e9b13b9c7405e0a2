package menu;

/** Stand-in for Compose foundation's text context-menu separator under its renamed name. */
public final class BeginMarker {
    public static final BeginMarker INSTANCE = new BeginMarker();

    private BeginMarker() {
    }
}
