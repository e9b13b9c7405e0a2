/*
 * Declares two shared TextSlotKind constants directly under LogUtils, each a distinct object built
 * with 16.
 */
package app.view;

import app.util2.LogUtils;

public final class TextSlotKind extends LogUtils {

    public static final TextSlotKind TEXT_A = new TextSlotKind(16);
    public static final TextSlotKind TEXT_B = new TextSlotKind(16);

    public TextSlotKind(int ordinal) {
        super(ordinal);
    }
}
