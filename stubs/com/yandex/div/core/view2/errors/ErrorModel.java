package com.yandex.div.core.view2.errors;

import java.util.ArrayList;
import java.util.List;

import functions.SuspendFunction;

/** Stand-in for DivKit's ErrorModel (Yandex Mobile Ads SDK): its observers; a(model, observer) removes one. */
public final class ErrorModel {
    public final List<SuspendFunction> observers = new ArrayList<>();

    public static void a(ErrorModel model, SuspendFunction observer) {
        model.observers.remove(observer);
    }
}
