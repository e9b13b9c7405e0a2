/*
 * Spacing constants of 4 and 40, with spacingSmall as an alias of spacing4.
 */
package app.ui.theme;

public abstract class SpacingTokens {
    public static final float spacing40 = (float) 40.0;
    public static final float spacing4 = (float) 4.0;
    public static final float spacingSmall = spacing4;
}
