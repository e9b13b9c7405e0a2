/*
 * Holds three border width constants, zero, one and six, each set once when the class loads.
 */
package app.ui.theme;

public abstract class BorderTokens {
    public static final float borderOne;
    public static final float borderSix;
    public static final float borderZero;

    static {
        borderZero = (float) 0.0;
        borderOne = (float) 1.0;
        borderSix = (float) 6.0;
    }
}
