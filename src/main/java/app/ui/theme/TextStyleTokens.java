/*
 * Builds defaultTextStyle from M_2.d through M_2.a, passing an r1.i_2 made from r1.f_2.b.
 */
package app.ui.theme;

import g1.M_2;

public abstract class TextStyleTokens {
    public static final M_2 defaultTextStyle;

    static {
        r1.i_2 lineStyle = new r1.i_2(r1.f_2.b, 0, 0);
        defaultTextStyle = M_2.a(M_2.d, 0L, 0L, null, null, null, 0, 0L, lineStyle, 15204351);
    }
}
