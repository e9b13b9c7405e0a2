/*
 * Defines one 24-unit padding constant, set when the class loads.
 */
package app.ui.theme;

public abstract class PaddingTokens {
    public static final float padding24;

    static {
        ShapeRole cornerLargeEnd = ShapeRole.CornerLargeEnd;
        padding24 = (float) 24.0;
    }
}
