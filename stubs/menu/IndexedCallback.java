package menu;

/** Stand-in for the key of a Compose foundation text context-menu item under its renamed name: an index. */
public final class IndexedCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }
}
