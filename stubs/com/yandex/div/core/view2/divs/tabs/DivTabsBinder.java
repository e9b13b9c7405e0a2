package com.yandex.div.core.view2.divs.tabs;

import android.content.Context;
import android.view.View;

/** Stand-in for Yandex Div's tabs binder; d is its R8-renamed tab view factory, a plain view here. */
public class DivTabsBinder {
    public final Context context;

    public DivTabsBinder(Context context) {
        this.context = context;
    }

    public static View d(DivTabsBinder binder) {
        return new View(binder.context);
    }
}
