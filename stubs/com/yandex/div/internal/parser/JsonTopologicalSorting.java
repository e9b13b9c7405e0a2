package com.yandex.div.internal.parser;

/**
 * Stand-in for DivKit's renamed JsonTopologicalSorting (Yandex Mobile Ads SDK); called members only. Which constraint each
 * validator lambda checks cannot be seen from the call, so each accepts its value.
 */
public final class JsonTopologicalSorting {
    private JsonTopologicalSorting() {
    }

    public static boolean a(String value) {
        return true;
    }
}
