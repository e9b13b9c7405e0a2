/*
 * Builds r_2 values from four float arguments as the class loads, and keeps only the emphasized
 * and standard ones in fields.
 */
package app.ui.theme;

import C.r_2;

public abstract class EasingTokens {
    public static final r_2 emphasizedEasing;
    public static final r_2 standardEasing;

    static {
        new r_2(0.2f, 0.0f, 0.0f, 1.0f);
        new r_2(0.3f, 0.0f, 0.8f, 0.15f);
        emphasizedEasing = new r_2(0.05f, 0.7f, 0.1f, 1.0f);
        new r_2(0.4f, 0.0f, 0.2f, 1.0f);
        new r_2(0.4f, 0.0f, 1.0f, 1.0f);
        new r_2(0.0f, 0.0f, 0.2f, 1.0f);
        new r_2(0.0f, 0.0f, 1.0f, 1.0f);
        // standardEasing gets the same four arguments as the first r_2 built above, but it is a
        // separate object.
        standardEasing = new r_2(0.2f, 0.0f, 0.0f, 1.0f);
        new r_2(0.3f, 0.0f, 1.0f, 1.0f);
        new r_2(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
