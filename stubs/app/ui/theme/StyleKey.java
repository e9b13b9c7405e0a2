package app.ui.theme;

/** Stand-in for Material 3's typography key tokens under a project name: $VALUES, the list the enum's values() copies. */
public final class StyleKey {
    /**
     * Empty here; Material 3's token enum lists every typography key.
     */
    public static final StyleKey[] $VALUES = {};

    private StyleKey() {}
}
