/*
 * Sets up icon size constants for eight sizes from 4 to 48 by passing each float through P.e_2.a.
 * It also builds a P.b_2 from each of the same floats, but it stores only the zero-sized one, as
 * iconSize0.
 */
package app.ui.theme;

public abstract class IconSizeTokens {
    public static final P.d_2 iconSize48;
    public static final P.d_2 iconSize28;
    public static final P.d_2 iconSize32;
    public static final P.d_2 iconSize4;
    public static final P.d_2 iconSize16;
    public static final P.d_2 iconSize20;
    public static final P.d_2 iconSize12;
    public static final P.d_2 iconSize8;
    public static final P.b_2 iconSize0;

    static {
        float size48 = (float) 48.0;
        iconSize48 = P.e_2.a(size48);
        float size28 = (float) 28.0;
        iconSize28 = P.e_2.a(size28);
        float size32 = (float) 32.0;
        iconSize32 = P.e_2.a(size32);
        // size0 never goes through P.e_2.a, so no P.d_2 field exists for zero; its only use is the
        // P.b_2 stored in iconSize0.
        float size0 = (float) 0.0;
        float size4 = (float) 4.0;
        iconSize4 = P.e_2.a(size4);
        float size16 = (float) 16.0;
        iconSize16 = P.e_2.a(size16);
        float size20 = (float) 20.0;
        iconSize20 = P.e_2.a(size20);
        float size12 = (float) 12.0;
        iconSize12 = P.e_2.a(size12);
        float size8 = (float) 8.0;
        iconSize8 = P.e_2.a(size8);
        // None of these P.b_2 objects is kept except the one built from size0.
        new P.b_2(size48);
        new P.b_2(size28);
        new P.b_2(size32);
        new P.b_2(size4);
        new P.b_2(size16);
        new P.b_2(size20);
        new P.b_2(size12);
        iconSize0 = new P.b_2(size0);
        new P.b_2(size8);
    }
}
