/*
 * Wraps the theme arguments in a BiThunk so they can be passed as composable content, and applies
 * them later by calling AppTheme.ProvideAppTheme with the invoking composer.
 */
package app.theme;

import composables.ComposableContent;
import functions.BiThunk;
import lang.Unit;
import runtime.Composer;
import runtime.Composables;

public final class ThemeContent implements BiThunk {
    public final boolean isDark;

    public final ColorScheme colors;

    public final AppTypography shapes;

    public final SizeTokens typography;

    public final AppDimens sizes;

    public final ComposableContent modifier;

    public ThemeContent(boolean isDark, ColorScheme colors, AppTypography shapes, SizeTokens typography, AppDimens sizes, ComposableContent modifier, int flags) {
        super();
        this.isDark = isDark;
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.sizes = sizes;
        this.modifier = modifier;
    }
    
    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).getClass();

        // The incoming flags are only cast and checked for null; ProvideAppTheme instead gets
        // updateChangedFlags of a fixed value.
        int changed = Composables.updateChangedFlags(196609);
        AppTheme.ProvideAppTheme(isDark, colors, shapes, typography, sizes, modifier, currentComposer, changed);

        // Unit.INSTANCE fills BiThunk's Object return value.
        return Unit.INSTANCE;
    }

}
