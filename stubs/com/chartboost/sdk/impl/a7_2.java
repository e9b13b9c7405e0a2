package com.chartboost.sdk.impl;

import java.io.File;

/** Stand-in for an R8-renamed Chartboost cache helper: a orders files oldest first. */
public final class a7_2 {
    private a7_2() {}

    public static int a(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
