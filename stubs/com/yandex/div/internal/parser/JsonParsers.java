package com.yandex.div.internal.parser;

import java.util.List;

/**
 * Stand-in for DivKit's renamed JsonParsers (Yandex Mobile Ads SDK); called members only. Which constraint each
 * validator lambda checks cannot be seen from the call, so each accepts its value.
 */
public final class JsonParsers {
    private JsonParsers() {
    }

    public static boolean a(String value) {
        return true;
    }

    public static boolean c(List list) {
        return true;
    }

    public static boolean d(Object value) {
        return true;
    }
}
