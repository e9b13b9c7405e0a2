/*
 * Named color constants, each made by passing a packed number to ColorFactory.ofLong or ofInt and
 * stored as a long. The class is abstract and has only static members, so it serves as a holder
 * and cannot be instantiated itself.
 */
package app.theme;

import graphics.ColorFactory;

public abstract class ColorTokens {

    public static final long WHITE = ColorFactory.ofLong(4294967295L);
    public static final long WHITE_80 = ColorFactory.ofLong(3439329279L);
    public static final long WHITE_70 = ColorFactory.ofLong(3019898879L);
    public static final long WHITE_60 = ColorFactory.ofLong(2583691263L);
    public static final long WHITE_50 = ColorFactory.ofLong(2164260863L);
    /**
     * ofInt is used where the number fits in an int, as 1308622847 does. Numbers such as
     * 2164260863 exceed Integer.MAX_VALUE and go through ofLong instead.
     */
    public static final long WHITE_30 = ColorFactory.ofInt(1308622847);
    public static final long WHITE_15 = ColorFactory.ofInt(654311423);

    /**
     * These are assigned in the static block below, which runs after the inline initializers above
     * because static initialization follows source order.
     */
    public static final long NEAR_BLACK;
    public static final long NEAR_BLACK_60;
    public static final long NEAR_BLACK_60_VARIANT;
    public static final long NEAR_BLACK_30;
    public static final long NEAR_BLACK_32;
    public static final long NEAR_BLACK_15;
    public static final long SKY_BLUE;
    public static final long BLUE;
    public static final long BRIGHT_BLUE;
    public static final long DARK_BLUE;
    public static final long LIGHT_GREY;
    public static final long RED;
    public static final long DARK_RED_80;
    public static final long GREEN;
    public static final long GREY;
    public static final long SLATE;
    public static final long GREY_80;

    static {
        ColorFactory.ofLong(4278190080L);
        NEAR_BLACK = ColorFactory.ofLong(4279439640L);
        NEAR_BLACK_60 = ColorFactory.ofLong(2568163608L);
        // Built from the same number as NEAR_BLACK_60, so the two constants hold equal values.
        NEAR_BLACK_60_VARIANT = ColorFactory.ofLong(2568163608L);
        NEAR_BLACK_30 = ColorFactory.ofInt(1293095192);
        NEAR_BLACK_32 = ColorFactory.ofInt(1376981272);
        NEAR_BLACK_15 = ColorFactory.ofInt(638783768);
        SKY_BLUE = ColorFactory.ofLong(4280794623L);
        BLUE = ColorFactory.ofLong(4278221538L);
        ColorFactory.ofLong(4278947306L);
        BRIGHT_BLUE = ColorFactory.ofLong(4279540977L);
        DARK_BLUE = ColorFactory.ofLong(4279531977L);
        LIGHT_GREY = ColorFactory.ofLong(4292598765L);
        RED = ColorFactory.ofLong(4293283402L);
        DARK_RED_80 = ColorFactory.ofLong(3436719677L);
        GREEN = ColorFactory.ofLong(4283225233L);
        GREY = ColorFactory.ofLong(4288190370L);
        SLATE = ColorFactory.ofLong(4289374905L);
        GREY_80 = ColorFactory.ofLong(3431105154L);
    }

}
