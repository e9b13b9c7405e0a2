package app.ui.theme;

/** Stand-in for Material 3's color scheme key tokens under a project name, the called constants only. */
public enum ColorRole {
    OutlineVariant,
    Surface,
    SurfaceContainerLow
}
