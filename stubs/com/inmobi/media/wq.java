package com.inmobi.media;

/** Stand-in for an R8-merged string helper under InMobi's package: m appends two parts and returns the text. */
public final class wq {
    private wq() {}

    public static String m(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
