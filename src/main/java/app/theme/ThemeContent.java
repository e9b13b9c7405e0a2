package app.theme;

import content.ComposableContent;
import functions.BiThunk;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerHelper;

public final class ThemeContent implements BiThunk {
    public final boolean isDark;

    public final ColorScheme colors;

    public final AppTypography shapes;

    public final ShapeTokens typography;

    public final SizeTokens sizes;

    public final ComposableContent modifier;

    public ThemeContent(boolean isDark, ColorScheme colors, AppTypography shapes, ShapeTokens typography, SizeTokens sizes, ComposableContent modifier, int flags) {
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

        int changed = ComposerHelper.compositeKeyHash(196609);
        AppTheme.ProvideAppTheme(isDark, colors, shapes, typography, sizes, modifier, currentComposer, changed);

        return Unit.INSTANCE;
    }

}
