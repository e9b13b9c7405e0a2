/*
 * Every factory returns a fresh bare View on the stored context, with no view pool or typed
 * layout, unlike DivKit, whose creator builds a specific view class for each div type.
 */
package com.yandex.div.core.view2;

import android.content.Context;
import android.view.View;

/** Stand-in for Yandex Div's view creator; a to r are its R8-renamed per-type factories, each a plain view here. */
public class DivViewCreator {
    public final Context context;

    public DivViewCreator(Context context) {
        this.context = context;
    }

    public static View a(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View b(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View c(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View d(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View e(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View f(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View g(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View h(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View i(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View j(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View k(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View l(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View m(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View n(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View o(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View p(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View q(DivViewCreator creator) {
        return new View(creator.context);
    }

    public static View r(DivViewCreator creator) {
        return new View(creator.context);
    }
}
