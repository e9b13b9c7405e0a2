/*
 * Defines a one-unit stroke width that is set once when the class loads.
 */
package app.ui.theme;

public abstract class StrokeTokens {
    public static final float strokeWidth;

    static {
        ColorRole outlineVariant = ColorRole.OutlineVariant;
        strokeWidth = (float) 1.0;
    }
}
