/*
 * Shows a dialog with two buttons styled from the primary and onPrimary colors of the
 * composition's local color scheme. Content runs inside a restartable Compose group and
 * re-registers itself for recomposition, while showDialog maps the ARGB ints to buttons and can
 * also be called directly.
 */
package app.theme;

import androidx.appcompat.app.AppCompatActivity;
import blocks.UpdateBlock;
import com.valtavo.data.repositories.Logger2;
import dialogs.DialogButton;
import dialogs.Dialogs;
import graphics.Color;
import graphics.ColorFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import utils.ResourceUtils;

public final class ActivityHelper {
    public static final ActivityHelper INSTANCE;

    public ActivityHelper() {
        super();
    }

    public final void Content(AppCompatActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(1748855346);

        // This skips only when the masked flags equal 18 and the composer allows skipping. For
        // example, changed=16 with an unchanged activity gives 2|16=18 and 18&0x13=18, so it
        // skips; a changed activity gives 4|16=20 and 20&0x13=16, so it runs.
        if ((((composer.changed(activity) ? 4 : 2) | changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocal localColors = AppThemeKt.getLocalColors();
            showDialog(activity,
                    ColorFactory.toArgb(((Color) ((ColorScheme) composer.consume(localColors)).primary.getValue()).value),
                    ColorFactory.toArgb(((Color) ((ColorScheme) composer.consume(localColors)).onPrimary.getValue()).value));
        }

        ScopeUpdateScope scope = composer.endRestartGroup();

        if (scope != null) {
            // When a scope is returned, the UpdateBlock lets Compose run Content again with the
            // same activity and flags.
            scope.updateScope(new UpdateBlock(this, activity, changed, 7));
        }

    }

    public static void showDialog(AppCompatActivity activity, int color, int opaque) {
        // Each color picks its button variant on its own: a getFraction above 0.5 gives variant 1
        // with Logger2(9), otherwise variant 2 with Logger2(10). A value of exactly 0.5 takes the
        // second branch.
        boolean dark = ResourceUtils.getFraction(color) > 0.5d;
        boolean alright = ResourceUtils.getFraction(opaque) > 0.5d;
        Dialogs.show(
                activity,
                dark ? new DialogButton(
                        color,
                        color,
                        1,
                        new Logger2(9))
                        : new DialogButton(
                                color,
                                color,
                                2,
                                new Logger2(10)),
                alright ? new DialogButton(
                        opaque,
                        opaque,
                        1,
                        new Logger2(9))
                        : new DialogButton(
                                opaque,
                                opaque,
                                2,
                                new Logger2(10)));
    }

    static {
        INSTANCE = new ActivityHelper();
    }
}
