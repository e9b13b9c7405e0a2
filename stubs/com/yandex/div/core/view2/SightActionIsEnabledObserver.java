package com.yandex.div.core.view2;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for DivKit's sight-action observer (Yandex Mobile Ads SDK): the views it watches; a(observer, view) stops watching one. */
public final class SightActionIsEnabledObserver {
    public final Set<View> views = new HashSet<>();

    public static void a(SightActionIsEnabledObserver observer, View view) {
        observer.views.remove(view);
    }
}
