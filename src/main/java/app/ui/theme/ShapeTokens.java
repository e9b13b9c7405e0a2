/*
 * Sets a shape role, a full-turn angle of 360 and a border width during class loading.
 */
package app.ui.theme;

public abstract class ShapeTokens {
    public static final ShapeRole ShapeToken;
    public static final float degrees;
    public static final float borderWidth;

    static {
        // Reading ColorRole, StyleKey and BorderTokens here makes their static initialisers run
        // before this class finishes loading.
        ColorRole outlineVariant = ColorRole.OutlineVariant;
        ShapeToken = ShapeRole.CornerLargeEnd;
        degrees = (float) 360.0;
        StyleKey[] styleKeys = StyleKey.$VALUES;
        ColorRole surfaceContainerLow = ColorRole.SurfaceContainerLow;
        float zeroBorder = BorderTokens.borderZero;
        ColorRole surface = ColorRole.Surface;
        // borderWidth copies BorderTokens.borderZero, so the two always hold the same value.
        borderWidth = BorderTokens.borderZero;
    }
}
