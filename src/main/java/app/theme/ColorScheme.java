/*
 * Holds a palette of 34 colors, each in its own MutableState so it can be replaced in place after
 * construction. The constructor wraps each long color, and the getters unwrap the Color back to
 * its long value. Role methods such as surface() or divider() forward to one specific stored
 * color. copy() and updateColorsFrom() both walk states(), whose order must match the
 * constructor's parameter order, or colors land in the wrong slots.
 */
package app.theme;

import graphics.Color;
import runtime.ComposerHelper;
import runtime.MutableState;
import state.StateFactory;

public final class ColorScheme {
    /**
     * ActivityHelper.Content reads this and onPrimary through getValue() to color its dialog
     * buttons.
     */
    public final MutableState primary;

    public final MutableState onPrimary;

    public final MutableState primaryContainer;

    public final MutableState secondary;

    public final MutableState onSecondary;

    public final MutableState secondaryContainer;

    public final MutableState tertiary;

    public final MutableState onTertiary;

    public final MutableState background;

    public final MutableState onBackground;

    public final MutableState surface;

    public final MutableState onSurface;

    public final MutableState outline;

    public final MutableState error;

    public final MutableState onError;

    public final MutableState scrim;

    public final MutableState ripple;

    public final MutableState inverseSurface;

    public final MutableState inverseOnSurface;

    public final MutableState shadow;

    public final MutableState surfaceTint;

    public final MutableState errorContainer;

    public final MutableState onErrorContainer;

    public final MutableState inversePrimary;

    public final MutableState primaryFixed;

    public final MutableState onPrimaryFixed;

    public final MutableState secondaryFixed;

    public final MutableState onSecondaryFixed;

    public final MutableState tertiaryFixed;

    public final MutableState onTertiaryFixed;

    public final MutableState outlineVariant;

    public final MutableState surfaceBright;

    public final MutableState surfaceDim;

    public final MutableState disabled;

    /**
     * The arguments are packed color longs. Their order is the order states() returns, which
     * copy() relies on when it passes v[0] through v[33] back in.
     */
    public ColorScheme(long primaryColor, long onPrimaryColor, long primaryContainerColor, long secondaryColor, long onSecondaryColor, long secondaryContainerColor, long tertiaryColor, long onTertiaryColor, long backgroundColor, long onBackgroundColor, long surfaceColor, long onSurfaceColor, long outlineColor, long errorColor, long onErrorColor, long scrimColor, long rippleColor, long inverseSurfaceColor, long inverseOnSurfaceColor, long shadowColor, long surfaceTintColor, long errorContainerColor, long onErrorContainerColor, long inversePrimaryColor, long primaryFixedColor, long onPrimaryFixedColor, long secondaryFixedColor, long onSecondaryFixedColor, long tertiaryFixedColor, long onTertiaryFixedColor, long outlineVariantColor, long surfaceBrightColor, long surfaceDimColor, long disabledColor) {
        super();
        primary = StateFactory.mutableColorState(primaryColor);
        onPrimary = StateFactory.mutableColorState(onPrimaryColor);
        primaryContainer = StateFactory.mutableColorState(primaryContainerColor);
        secondary = StateFactory.mutableColorState(secondaryColor);
        onSecondary = StateFactory.mutableColorState(onSecondaryColor);
        secondaryContainer = StateFactory.mutableColorState(secondaryContainerColor);
        tertiary = StateFactory.mutableColorState(tertiaryColor);
        onTertiary = StateFactory.mutableColorState(onTertiaryColor);
        background = StateFactory.mutableColorState(backgroundColor);
        onBackground = StateFactory.mutableColorState(onBackgroundColor);
        surface = StateFactory.mutableColorState(surfaceColor);
        onSurface = StateFactory.mutableColorState(onSurfaceColor);
        outline = StateFactory.mutableColorState(outlineColor);
        error = StateFactory.mutableColorState(errorColor);
        onError = StateFactory.mutableColorState(onErrorColor);
        scrim = StateFactory.mutableColorState(scrimColor);
        // ripple is wrapped through ComposerHelper.mutableStateOf with an explicit Color instead
        // of StateFactory, but it still holds a Color, which getRipple, copy and updateColorsFrom
        // expect.
        ripple = ComposerHelper.mutableStateOf(new Color(rippleColor));
        inverseSurface = StateFactory.mutableColorState(inverseSurfaceColor);
        inverseOnSurface = StateFactory.mutableColorState(inverseOnSurfaceColor);
        shadow = StateFactory.mutableColorState(shadowColor);
        surfaceTint = StateFactory.mutableColorState(surfaceTintColor);
        errorContainer = StateFactory.mutableColorState(errorContainerColor);
        onErrorContainer = StateFactory.mutableColorState(onErrorContainerColor);
        inversePrimary = StateFactory.mutableColorState(inversePrimaryColor);
        primaryFixed = StateFactory.mutableColorState(primaryFixedColor);
        onPrimaryFixed = StateFactory.mutableColorState(onPrimaryFixedColor);
        secondaryFixed = StateFactory.mutableColorState(secondaryFixedColor);
        onSecondaryFixed = StateFactory.mutableColorState(onSecondaryFixedColor);
        tertiaryFixed = StateFactory.mutableColorState(tertiaryFixedColor);
        onTertiaryFixed = StateFactory.mutableColorState(onTertiaryFixedColor);
        outlineVariant = StateFactory.mutableColorState(outlineVariantColor);
        surfaceBright = StateFactory.mutableColorState(surfaceBrightColor);
        surfaceDim = StateFactory.mutableColorState(surfaceDimColor);
        disabled = StateFactory.mutableColorState(disabledColor);
    }

    public long getOutline() {
        // Every getter casts the state's value to Color, so a state that was set to a non-Color
        // value throws ClassCastException here.
        return ((Color) (Object) (Color) outline.getValue()).value;
    }

    public long getTertiary() {
        return ((Color) (Object) (Color) tertiary.getValue()).value;
    }

    public long getOnTertiary() {
        return ((Color) (Object) (Color) onTertiary.getValue()).value;
    }

    public long getBackground() {
        return ((Color) (Object) (Color) background.getValue()).value;
    }

    public long getSecondary() {
        return ((Color) (Object) (Color) secondary.getValue()).value;
    }

    public long getOutlineVariant() {
        return ((Color) (Object) (Color) outlineVariant.getValue()).value;
    }

    public long getShadow() {
        return ((Color) (Object) (Color) shadow.getValue()).value;
    }

    public long getOnError() {
        return ((Color) (Object) (Color) onError.getValue()).value;
    }

    public long getInverseSurface() {
        return ((Color) (Object) (Color) inverseSurface.getValue()).value;
    }

    public long getScrim() {
        return ((Color) (Object) (Color) scrim.getValue()).value;
    }

    public long getRipple() {
        return ((Color) (Object) (Color) ripple.getValue()).value;
    }

    public long getPrimaryContainer() {
        return ((Color) (Object) (Color) primaryContainer.getValue()).value;
    }

    public long getOnTertiaryFixed() {
        return ((Color) (Object) (Color) onTertiaryFixed.getValue()).value;
    }

    public long getDisabled() {
        return ((Color) (Object) (Color) disabled.getValue()).value;
    }

    /** The accent (the blue of links and progress): the tertiary role. */
    public long getAccent() {
        return getTertiary();
    }

    /** The links' colour: the accent. */
    public long getLink() {
        return getAccent();
    }

    public long getPrimary() {
        return ((Color) primary.getValue()).value;
    }

    /** The cards' colors by their roles in the palette (ProvideAppTheme's order): the accent, the three text colors. */
    public long accent() {
        // This resolves through getAccent to the tertiary state, as getLink does, so setting
        // tertiary changes all three results.
        return getAccent();
    }

    public long textPrimary() {
        // Returns the primary state's color, the same value getPrimary gives.
        return getPrimary();
    }

    public long textSecondary() {
        // This reads primaryContainer, not secondary; the three text roles map to primary,
        // primaryContainer and onSecondary, in that order.
        return getPrimaryContainer();
    }

    public long textTertiary() {
        return ((Color) onSecondary.getValue()).value;
    }

    /** The border role. */
    public long border() {
        // Reads the shadow state; there is no separate border field.
        return getShadow();
    }

    /** The surface role (cards and buttons) and the screens' background, by their roles in the palette (ProvideAppTheme's order). */
    public long surface() {
        // This reads the ripple state, not the surface field. Setting surface leaves this result
        // unchanged, while setting ripple changes it.
        return getRipple();
    }

    public long background() {
        // This reads the outline state, so background() and getOutline() always agree and neither
        // follows the background field.
        return getOutline();
    }

    /** The divider role. */
    public long divider() {
        // Reads errorContainer, so dividers change whenever that state is set.
        return ((Color) errorContainer.getValue()).value;
    }

    /** The palette's states in constructor order. */
    private MutableState[] states() {
        // Builds a fresh array on each call, and index i matches constructor parameter i; for
        // example, index 16 is ripple. Adding a color means adding it here, to the constructor and
        // to copy()'s argument list, all at the same position.
        return new MutableState[] {primary, onPrimary, primaryContainer, secondary, onSecondary, secondaryContainer, tertiary, onTertiary, background, onBackground, surface, onSurface, outline, error, onError, scrim, ripple, inverseSurface, inverseOnSurface, shadow, surfaceTint, errorContainer, onErrorContainer, inversePrimary, primaryFixed, onPrimaryFixed, secondaryFixed, onSecondaryFixed, tertiaryFixed, onTertiaryFixed, outlineVariant, surfaceBright, surfaceDim, disabled};
    }

    /** A new palette with this one's current colors. */
    public ColorScheme copy() {
        // Snapshots the colors as they are now, not as first constructed, and passes them to the
        // constructor, so the result is a separate ColorScheme holding these values.
        MutableState[] s = states();
        long[] v = new long[s.length];
        for (int i = 0; i < s.length; i++) {
            // Every state must hold a Color when copy() runs, or this cast throws.
            v[i] = ((Color) s[i].getValue()).value;
        }
        return new ColorScheme(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33]);
    }

    /** Takes every color of the other palette into this one's states. */
    public void updateColorsFrom(ColorScheme other) {
        // Copies values, not states: this palette keeps its own MutableState objects, so anything
        // holding them sees the new colors. Both arrays come from states(), so their length and
        // order match.
        MutableState[] mine = states();
        MutableState[] theirs = other.states();
        for (int i = 0; i < mine.length; i++) {
            // Passes the other state's value object as it is, without the Color cast that copy()
            // performs.
            mine[i].setValue(theirs[i].getValue());
        }
    }
}
