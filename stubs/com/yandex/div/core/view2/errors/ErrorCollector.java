package com.yandex.div.core.view2.errors;

import java.util.ArrayList;
import java.util.List;

import functions.BiThunk;

/** Stand-in for DivKit's ErrorCollector (Yandex Mobile Ads SDK): its observers; a(collector, observer) removes one. */
public final class ErrorCollector {
    public final List<BiThunk> observers = new ArrayList<>();

    public static void a(ErrorCollector collector, BiThunk observer) {
        collector.observers.remove(observer);
    }
}
