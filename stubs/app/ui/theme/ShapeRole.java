package app.ui.theme;

/** Stand-in for Material 3's shape key tokens under a project name, the called constant only. */
public enum ShapeRole {
    CornerLargeEnd
}
